/*
 * Turns Android layout resource ids and root view tags into binding objects for 58 layouts. A
 * static table first maps each R.layout id to a local number from 1 to 58. getDataBinder sorts
 * that number into a group of fifty, checks the root's tag against the one string its case
 * expects, and builds the matching binding class. getLayoutId does the reverse, from a tag string
 * back to a resource id, through the nested LayoutIdLookup map. All tables are static and filled
 * once when their class is initialized, and nothing in this file writes to them after that.
 */
package com.elnomex.apps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnomex.notification.R;

import app.databinding.AnswerItemBinding;
import app.databinding.BoardDetailBinding;
import app.databinding.BoardDetailHeaderBindingImpl;
import app.databinding.ButtonBarBinding;
import app.databinding.ChatLayoutBinding;
import app.databinding.ChatListItemBinding;
import app.databinding.CloseItemBinding;
import app.databinding.CollapsingCoverBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.ContainerBinding;
import app.databinding.CountBinding;
import app.databinding.DialogBinding;
import app.databinding.EditDeleteBinding;
import app.databinding.EditorThumbnailItemBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.EmptyViewBinding;
import app.databinding.FileCameraBinding;
import app.databinding.FooterProgressBinding;
import app.databinding.IconDotBinding;
import app.databinding.IconDotFrameBinding;
import app.databinding.IconDotItemBinding;
import app.databinding.IconPairFrameBinding;
import app.databinding.ImageItemBinding;
import app.databinding.ImageReadBinding;
import app.databinding.ListLayoutBinding;
import app.databinding.LoadMoreBinding;
import app.databinding.LoginFragmentBinding;
import app.databinding.MainBinding;
import app.databinding.MainContainerBinding;
import app.databinding.MainTabsBindingImpl;
import app.databinding.MessageBinding;
import app.databinding.NameItemBinding;
import app.databinding.NotiIconBindingImpl;
import app.databinding.OkButtonBinding;
import app.databinding.PagerTitleBinding;
import app.databinding.PersonItemBinding;
import app.databinding.PhotoTitleBinding;
import app.databinding.PopupContainerBinding;
import app.databinding.ProfileDetailBinding;
import app.databinding.ProfileThumbBinding;
import app.databinding.ProgressContainerBindingImpl;
import app.databinding.ProgressMessageItemBinding;
import app.databinding.ReadCountBindingImpl;
import app.databinding.RecyclerListBinding;
import app.databinding.SettingsBindingImpl;
import app.databinding.SingleLayoutBinding;
import app.databinding.SpinnerItemBinding;
import app.databinding.TextProgressBinding;
import app.databinding.ThumbDeleteBinding;
import app.databinding.ThumbnailContainerBinding;
import app.databinding.ThumbnailItemBindingImpl;
import app.databinding.TimeBoxBinding;
import app.databinding.TimerInputBinding;
import app.databinding.TitleDescriptionBinding;
import app.databinding.TitleDialogBinding;
import app.databinding.ToolbarBinding;
import app.databinding.UserProfileBinding;
import app.databinding.WebViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data binding runtime hands this mapper a layout resource id and an inflated root, and gets
 * back a binding, or null when the id is not one of its layouts. Because unknown ids return null
 * instead of throwing, the runtime can go on to other mappers, such as the one named by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers run without gaps from 1 to 58, in the same order as the puts into layoutIds.
     * Starting at 1 matters because SparseIntArray.get returns 0 for a missing key, so 0 is kept
     * to mean "not handled here". A new layout must take number 59 and get both a put and a switch
     * case; without either of these its lookups end in null.
     */
    private static final int LAYOUT_ACTIVITYENTRY = 1;
    private static final int LAYOUT_ACTIVITYMAINCONTAINER = 2;
    private static final int LAYOUT_ACTIVITYPOPUPCONTAINER = 3;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 4;
    private static final int LAYOUT_DIALOGALERT = 5;
    private static final int LAYOUT_DIALOGCONFIRM = 6;
    private static final int LAYOUT_DIALOGSELECTOREDIT = 7;
    private static final int LAYOUT_DIALOGSELECTORFILE = 8;
    private static final int LAYOUT_FRAGMENTBOARDDETAIL = 9;
    private static final int LAYOUT_FRAGMENTBOARDLIST = 10;
    private static final int LAYOUT_FRAGMENTIMAGEVIEWER = 11;
    private static final int LAYOUT_FRAGMENTLOGIN = 12;
    private static final int LAYOUT_FRAGMENTMAIN = 13;
    private static final int LAYOUT_FRAGMENTMAINTABLET = 14;
    private static final int LAYOUT_FRAGMENTSETTING = 15;
    private static final int LAYOUT_FRAGMENTUNKNOWN = 16;
    private static final int LAYOUT_INCBOARDDETAILEDITOR = 17;
    private static final int LAYOUT_INCBOARDDETAILHEADER = 18;
    private static final int LAYOUT_INCBUTTONSCANCELOK = 19;
    private static final int LAYOUT_INCBUTTONSOK = 20;
    private static final int LAYOUT_INCEMPTYVIEW = 21;
    private static final int LAYOUT_INCEMPTYVIEWDETAIL = 22;
    private static final int LAYOUT_INCIMGCHAT = 23;
    private static final int LAYOUT_INCIMGNEW = 24;
    private static final int LAYOUT_INCIMGNEWWHITE = 25;
    private static final int LAYOUT_INCIMGPROFILE = 26;
    private static final int LAYOUT_INCIMGREAD = 27;
    private static final int LAYOUT_INCIMGREADWHITE = 28;
    private static final int LAYOUT_INCLANGSPINNER = 29;
    private static final int LAYOUT_INCLIST = 30;
    private static final int LAYOUT_INCMAINHEADER = 31;
    private static final int LAYOUT_INCMAINPAGERTITLE = 32;
    private static final int LAYOUT_INCMAINTABLETTITLE = 33;
    private static final int LAYOUT_INCMAINTITLE = 34;
    private static final int LAYOUT_INCPERSON = 35;
    private static final int LAYOUT_INCSETTINGTIMEBOX = 36;
    private static final int LAYOUT_INCTABITEM1L = 37;
    private static final int LAYOUT_INCTABITEM1R = 38;
    private static final int LAYOUT_INCTABITEM2L = 39;
    private static final int LAYOUT_INCTABITEM2R = 40;
    private static final int LAYOUT_INCTEXTPROGRESSBAR = 41;
    private static final int LAYOUT_INCTITLE = 42;
    private static final int LAYOUT_INCTITLE2 = 43;
    private static final int LAYOUT_INCTITLEDIALOG = 44;
    private static final int LAYOUT_LISTITEMBOARDANSWER = 45;
    private static final int LAYOUT_LISTITEMBOARDMAIN = 46;
    private static final int LAYOUT_LISTITEMLANGSPINNER = 47;
    private static final int LAYOUT_LISTITEMLOADMOREBUTTON = 48;
    private static final int LAYOUT_LISTITEMPROGRESSBAR = 49;
    private static final int LAYOUT_WIDGETBASEINPUTBOX = 50;
    /**
     * This is the first number in the second dispatch group of getDataBinder: (51 - 1) / 50 = 1,
     * while 50 gives (50 - 1) / 50 = 0.
     */
    private static final int LAYOUT_WIDGETCUSTOMTOAST = 51;
    private static final int LAYOUT_WIDGETINCTHUMBNAIL = 52;
    private static final int LAYOUT_WIDGETINCTHUMBNAILANSWER = 53;
    private static final int LAYOUT_WIDGETINCTHUMBNAILEDITOR = 54;
    private static final int LAYOUT_WIDGETTEXTPROGRESSBAR = 55;
    private static final int LAYOUT_WIDGETTHUMBNAILSHVIEW = 56;
    private static final int LAYOUT_WIDGETTHUMBNAILSVVIEW = 57;
    /**
     * 58 is both the highest local number and the count of layouts. The capacity 58 given to
     * layoutIds and idsByTag is only a starting size, so adding entries past it does not break
     * lookups.
     */
    private static final int LAYOUT_WIDGETTHUMBNAILSVIEW = 58;

    /**
     * Keys are R.layout resource ids, which are large ints set by the Android resource build;
     * values are the small local numbers above. The array is static, so every instance shares it,
     * and it is filled before any getDataBinder call can read it. Each resource id must appear
     * once, because a second put with the same key would replace the earlier local number.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(58);

    static {
        // SparseIntArray keeps its keys sorted for binary search whatever order they are put in.
        // The order of these lines therefore does not change lookups; it only mirrors the
        // constants so each pair is easy to check.
        layoutIds.put(R.layout.activity_entry, LAYOUT_ACTIVITYENTRY);
        layoutIds.put(R.layout.activity_main_container, LAYOUT_ACTIVITYMAINCONTAINER);
        layoutIds.put(R.layout.activity_popup_container, LAYOUT_ACTIVITYPOPUPCONTAINER);
        layoutIds.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
        layoutIds.put(R.layout.dialog_alert, LAYOUT_DIALOGALERT);
        layoutIds.put(R.layout.dialog_confirm, LAYOUT_DIALOGCONFIRM);
        layoutIds.put(R.layout.dialog_selector_edit, LAYOUT_DIALOGSELECTOREDIT);
        layoutIds.put(R.layout.dialog_selector_file, LAYOUT_DIALOGSELECTORFILE);
        layoutIds.put(R.layout.fragment_board_detail, LAYOUT_FRAGMENTBOARDDETAIL);
        layoutIds.put(R.layout.fragment_board_list, LAYOUT_FRAGMENTBOARDLIST);
        layoutIds.put(R.layout.fragment_image_viewer, LAYOUT_FRAGMENTIMAGEVIEWER);
        layoutIds.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        layoutIds.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        layoutIds.put(R.layout.fragment_main_tablet, LAYOUT_FRAGMENTMAINTABLET);
        layoutIds.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
        layoutIds.put(R.layout.fragment_unknown, LAYOUT_FRAGMENTUNKNOWN);
        layoutIds.put(R.layout.inc_board_detail_editor, LAYOUT_INCBOARDDETAILEDITOR);
        layoutIds.put(R.layout.inc_board_detail_header, LAYOUT_INCBOARDDETAILHEADER);
        layoutIds.put(R.layout.inc_buttons_cancel_ok, LAYOUT_INCBUTTONSCANCELOK);
        layoutIds.put(R.layout.inc_buttons_ok, LAYOUT_INCBUTTONSOK);
        layoutIds.put(R.layout.inc_emptyview, LAYOUT_INCEMPTYVIEW);
        layoutIds.put(R.layout.inc_emptyview_detail, LAYOUT_INCEMPTYVIEWDETAIL);
        layoutIds.put(R.layout.inc_img_chat, LAYOUT_INCIMGCHAT);
        layoutIds.put(R.layout.inc_img_new, LAYOUT_INCIMGNEW);
        layoutIds.put(R.layout.inc_img_new_white, LAYOUT_INCIMGNEWWHITE);
        layoutIds.put(R.layout.inc_img_profile, LAYOUT_INCIMGPROFILE);
        layoutIds.put(R.layout.inc_img_read, LAYOUT_INCIMGREAD);
        layoutIds.put(R.layout.inc_img_read_white, LAYOUT_INCIMGREADWHITE);
        layoutIds.put(R.layout.inc_lang_spinner, LAYOUT_INCLANGSPINNER);
        layoutIds.put(R.layout.inc_list, LAYOUT_INCLIST);
        layoutIds.put(R.layout.inc_main_header, LAYOUT_INCMAINHEADER);
        layoutIds.put(R.layout.inc_main_pager_title, LAYOUT_INCMAINPAGERTITLE);
        layoutIds.put(R.layout.inc_main_tablet_title, LAYOUT_INCMAINTABLETTITLE);
        layoutIds.put(R.layout.inc_main_title, LAYOUT_INCMAINTITLE);
        layoutIds.put(R.layout.inc_person, LAYOUT_INCPERSON);
        layoutIds.put(R.layout.inc_setting_time_box, LAYOUT_INCSETTINGTIMEBOX);
        layoutIds.put(R.layout.inc_tab_item1_l, LAYOUT_INCTABITEM1L);
        layoutIds.put(R.layout.inc_tab_item1_r, LAYOUT_INCTABITEM1R);
        layoutIds.put(R.layout.inc_tab_item2_l, LAYOUT_INCTABITEM2L);
        layoutIds.put(R.layout.inc_tab_item2_r, LAYOUT_INCTABITEM2R);
        layoutIds.put(R.layout.inc_textprogressbar, LAYOUT_INCTEXTPROGRESSBAR);
        layoutIds.put(R.layout.inc_title, LAYOUT_INCTITLE);
        layoutIds.put(R.layout.inc_title2, LAYOUT_INCTITLE2);
        layoutIds.put(R.layout.inc_title_dialog, LAYOUT_INCTITLEDIALOG);
        layoutIds.put(R.layout.listitem_board_answer, LAYOUT_LISTITEMBOARDANSWER);
        layoutIds.put(R.layout.listitem_board_main, LAYOUT_LISTITEMBOARDMAIN);
        layoutIds.put(R.layout.listitem_lang_spinner, LAYOUT_LISTITEMLANGSPINNER);
        layoutIds.put(R.layout.listitem_load_more_button, LAYOUT_LISTITEMLOADMOREBUTTON);
        layoutIds.put(R.layout.listitem_progressbar, LAYOUT_LISTITEMPROGRESSBAR);
        layoutIds.put(R.layout.widget_base_input_box, LAYOUT_WIDGETBASEINPUTBOX);
        layoutIds.put(R.layout.widget_custom_toast, LAYOUT_WIDGETCUSTOMTOAST);
        layoutIds.put(R.layout.widget_inc_thumbnail, LAYOUT_WIDGETINCTHUMBNAIL);
        layoutIds.put(R.layout.widget_inc_thumbnail_answer, LAYOUT_WIDGETINCTHUMBNAILANSWER);
        layoutIds.put(R.layout.widget_inc_thumbnail_editor, LAYOUT_WIDGETINCTHUMBNAILEDITOR);
        layoutIds.put(R.layout.widget_textprogressbar, LAYOUT_WIDGETTEXTPROGRESSBAR);
        layoutIds.put(R.layout.widget_thumbnails_h_view, LAYOUT_WIDGETTHUMBNAILSHVIEW);
        layoutIds.put(R.layout.widget_thumbnails_v_view, LAYOUT_WIDGETTHUMBNAILSVVIEW);
        layoutIds.put(R.layout.widget_thumbnails_view, LAYOUT_WIDGETTHUMBNAILSVIEW);
    }

    /**
     * Builds the binding for one inflated layout root. The resource id is narrowed to a local
     * number, and 0 sends the call straight to the null return. For a handled id, the root must
     * carry the exact tag its case expects, or an exception names the layout and the tag received.
     * Example: the id of R.layout.fragment_login maps to 12, group (12 - 1) / 50 = 0, and a root
     * tagged "layout/fragment_login_0" yields a new LoginFragmentBinding built from the same
     * component and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id that is not a key here reads as 0, and that is the only thing that routes
        // unknown layouts to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        // The tag is checked only after the id is known to be handled, so unknown layouts return
        // null even when their root has no tag.
        if(localizedLayoutId > 0) {
            // The tag is read once and shared by every case below. view must be non-null, since
            // getTag is called on it directly.
            final Object tag = view.getTag();
            // For a handled layout, a missing tag is an error and not a "not mine" result, so the
            // caller gets a RuntimeException instead of null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Local layout ids are dispatched in groups of 50
            switch((localizedLayoutId - 1) / 50) {
                // Group 0 holds local numbers 1 through 50. Subtracting 1 before dividing keeps 50
                // in this group: (50 - 1) / 50 = 0. Without the subtraction, 50 / 50 = 1 would
                // send it to group 1, where it has no case.
                case 0:
                    // Each inner case either returns a new binding or throws, so control never
                    // falls from one case into the next.
                    switch(localizedLayoutId) {
                        // The comparison is made on the string literal, so it works for any tag
                        // object. A tag that is not an equal String simply fails the test, and
                        // string concatenation then prints it in the exception message.
                        case  LAYOUT_ACTIVITYENTRY: {
                            if("layout/activity_entry_0".equals(tag)) {
                                return new ProgressContainerBindingImpl(component, view);
                            }
                            // The message carries both the expected layout name and the tag that
                            // arrived. For example, a root tagged "layout/fragment_main_0"
                            // reaching this case shows that the view and the requested resource id
                            // belong to different layouts.
                            throw new IllegalArgumentException("The tag for activity_entry is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYMAINCONTAINER: {
                            if("layout/activity_main_container_0".equals(tag)) {
                                return new MainContainerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_main_container is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYPOPUPCONTAINER: {
                            if("layout/activity_popup_container_0".equals(tag)) {
                                return new PopupContainerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_popup_container is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYWEBVIEW: {
                            if("layout/activity_webview_0".equals(tag)) {
                                return new WebViewBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
                        }
                        case  LAYOUT_DIALOGALERT: {
                            if("layout/dialog_alert_0".equals(tag)) {
                                return new DialogBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
                        }
                        case  LAYOUT_DIALOGCONFIRM: {
                            if("layout/dialog_confirm_0".equals(tag)) {
                                return new ConfirmDialogBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
                        }
                        case  LAYOUT_DIALOGSELECTOREDIT: {
                            if("layout/dialog_selector_edit_0".equals(tag)) {
                                return new EditDeleteBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_selector_edit is invalid. Received: " + tag);
                        }
                        case  LAYOUT_DIALOGSELECTORFILE: {
                            if("layout/dialog_selector_file_0".equals(tag)) {
                                return new FileCameraBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_selector_file is invalid. Received: " + tag);
                        }
                        // Every case builds a fresh binding object, so two calls for the same root
                        // view give two separate instances.
                        case  LAYOUT_FRAGMENTBOARDDETAIL: {
                            if("layout/fragment_board_detail_0".equals(tag)) {
                                return new BoardDetailBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_board_detail is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTBOARDLIST: {
                            if("layout/fragment_board_list_0".equals(tag)) {
                                return new ListLayoutBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_board_list is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTIMAGEVIEWER: {
                            if("layout/fragment_image_viewer_0".equals(tag)) {
                                return new PhotoTitleBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_image_viewer is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTLOGIN: {
                            if("layout/fragment_login_0".equals(tag)) {
                                return new LoginFragmentBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTMAIN: {
                            if("layout/fragment_main_0".equals(tag)) {
                                return new MainBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTMAINTABLET: {
                            if("layout/fragment_main_tablet_0".equals(tag)) {
                                return new MainTabsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_main_tablet is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTSETTING: {
                            if("layout/fragment_setting_0".equals(tag)) {
                                return new SettingsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTUNKNOWN: {
                            if("layout/fragment_unknown_0".equals(tag)) {
                                return new TitleDescriptionBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_unknown is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCBOARDDETAILEDITOR: {
                            if("layout/inc_board_detail_editor_0".equals(tag)) {
                                return new ChatLayoutBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_board_detail_editor is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCBOARDDETAILHEADER: {
                            if("layout/inc_board_detail_header_0".equals(tag)) {
                                return new BoardDetailHeaderBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_board_detail_header is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCBUTTONSCANCELOK: {
                            if("layout/inc_buttons_cancel_ok_0".equals(tag)) {
                                return new ButtonBarBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_buttons_cancel_ok is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCBUTTONSOK: {
                            if("layout/inc_buttons_ok_0".equals(tag)) {
                                return new OkButtonBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_buttons_ok is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCEMPTYVIEW: {
                            if("layout/inc_emptyview_0".equals(tag)) {
                                return new EmptyStateBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_emptyview is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCEMPTYVIEWDETAIL: {
                            if("layout/inc_emptyview_detail_0".equals(tag)) {
                                return new EmptyViewBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_emptyview_detail is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCIMGCHAT: {
                            if("layout/inc_img_chat_0".equals(tag)) {
                                return new IconDotBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_img_chat is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCIMGNEW: {
                            if("layout/inc_img_new_0".equals(tag)) {
                                return new IconPairFrameBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_img_new is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCIMGNEWWHITE: {
                            if("layout/inc_img_new_white_0".equals(tag)) {
                                return new IconDotFrameBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_img_new_white is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCIMGPROFILE: {
                            if("layout/inc_img_profile_0".equals(tag)) {
                                return new ProfileThumbBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_img_profile is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCIMGREAD: {
                            if("layout/inc_img_read_0".equals(tag)) {
                                return new NotiIconBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_img_read is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCIMGREADWHITE: {
                            if("layout/inc_img_read_white_0".equals(tag)) {
                                return new IconDotItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_img_read_white is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCLANGSPINNER: {
                            if("layout/inc_lang_spinner_0".equals(tag)) {
                                return new SpinnerItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_lang_spinner is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCLIST: {
                            if("layout/inc_list_0".equals(tag)) {
                                return new RecyclerListBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_list is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCMAINHEADER: {
                            if("layout/inc_main_header_0".equals(tag)) {
                                return new CollapsingCoverBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_main_header is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCMAINPAGERTITLE: {
                            if("layout/inc_main_pager_title_0".equals(tag)) {
                                return new PagerTitleBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_main_pager_title is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCMAINTABLETTITLE: {
                            if("layout/inc_main_tablet_title_0".equals(tag)) {
                                return new UserProfileBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_main_tablet_title is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCMAINTITLE: {
                            if("layout/inc_main_title_0".equals(tag)) {
                                return new ProfileDetailBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_main_title is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCPERSON: {
                            if("layout/inc_person_0".equals(tag)) {
                                return new PersonItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_person is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCSETTINGTIMEBOX: {
                            if("layout/inc_setting_time_box_0".equals(tag)) {
                                return new TimeBoxBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_setting_time_box is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCTABITEM1L: {
                            if("layout/inc_tab_item1_l_0".equals(tag)) {
                                return new ImageItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_tab_item1_l is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCTABITEM1R: {
                            if("layout/inc_tab_item1_r_0".equals(tag)) {
                                return new ImageReadBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_tab_item1_r is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCTABITEM2L: {
                            if("layout/inc_tab_item2_l_0".equals(tag)) {
                                return new CountBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_tab_item2_l is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCTABITEM2R: {
                            if("layout/inc_tab_item2_r_0".equals(tag)) {
                                return new ReadCountBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_tab_item2_r is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCTEXTPROGRESSBAR: {
                            if("layout/inc_textprogressbar_0".equals(tag)) {
                                return new TextProgressBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_textprogressbar is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCTITLE: {
                            if("layout/inc_title_0".equals(tag)) {
                                return new ToolbarBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_title is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCTITLE2: {
                            if("layout/inc_title2_0".equals(tag)) {
                                return new CloseItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_title2 is invalid. Received: " + tag);
                        }
                        case  LAYOUT_INCTITLEDIALOG: {
                            if("layout/inc_title_dialog_0".equals(tag)) {
                                return new TitleDialogBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for inc_title_dialog is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LISTITEMBOARDANSWER: {
                            if("layout/listitem_board_answer_0".equals(tag)) {
                                return new AnswerItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for listitem_board_answer is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LISTITEMBOARDMAIN: {
                            if("layout/listitem_board_main_0".equals(tag)) {
                                return new ChatListItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for listitem_board_main is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LISTITEMLANGSPINNER: {
                            if("layout/listitem_lang_spinner_0".equals(tag)) {
                                return new NameItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for listitem_lang_spinner is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LISTITEMLOADMOREBUTTON: {
                            if("layout/listitem_load_more_button_0".equals(tag)) {
                                return new LoadMoreBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for listitem_load_more_button is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LISTITEMPROGRESSBAR: {
                            if("layout/listitem_progressbar_0".equals(tag)) {
                                return new FooterProgressBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for listitem_progressbar is invalid. Received: " + tag);
                        }
                        // Local number 50 is the last case in group 0, as (50 - 1) / 50 = 0.
                        // Number 51 and above are handled in the group 1 switch further down.
                        case  LAYOUT_WIDGETBASEINPUTBOX: {
                            if("layout/widget_base_input_box_0".equals(tag)) {
                                return new TimerInputBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for widget_base_input_box is invalid. Received: " + tag);
                        }
                    }
                    // Reached only for a group 0 number that matches no inner case. Since every
                    // number from 1 to 50 has a case, that cannot happen with the current table.
                    // The break leads to the null return.
                    break;
                // Group 1 holds local numbers 51 through 100, of which only 51 to 58 are used; for
                // example 58 gives (58 - 1) / 50 = 1. A number of 101 or more would give group 2,
                // which has no case, and would end in the null return.
                case 1:
                    switch(localizedLayoutId) {
                        // 51 is the lowest number in this group, and the cases below continue in
                        // the same order as the constants.
                        case  LAYOUT_WIDGETCUSTOMTOAST: {
                            if("layout/widget_custom_toast_0".equals(tag)) {
                                return new MessageBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for widget_custom_toast is invalid. Received: " + tag);
                        }
                        case  LAYOUT_WIDGETINCTHUMBNAIL: {
                            if("layout/widget_inc_thumbnail_0".equals(tag)) {
                                return new ThumbnailItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for widget_inc_thumbnail is invalid. Received: " + tag);
                        }
                        case  LAYOUT_WIDGETINCTHUMBNAILANSWER: {
                            if("layout/widget_inc_thumbnail_answer_0".equals(tag)) {
                                return new ThumbDeleteBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for widget_inc_thumbnail_answer is invalid. Received: " + tag);
                        }
                        case  LAYOUT_WIDGETINCTHUMBNAILEDITOR: {
                            if("layout/widget_inc_thumbnail_editor_0".equals(tag)) {
                                return new EditorThumbnailItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for widget_inc_thumbnail_editor is invalid. Received: " + tag);
                        }
                        case  LAYOUT_WIDGETTEXTPROGRESSBAR: {
                            if("layout/widget_textprogressbar_0".equals(tag)) {
                                return new ProgressMessageItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for widget_textprogressbar is invalid. Received: " + tag);
                        }
                        case  LAYOUT_WIDGETTHUMBNAILSHVIEW: {
                            if("layout/widget_thumbnails_h_view_0".equals(tag)) {
                                return new ThumbnailContainerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for widget_thumbnails_h_view is invalid. Received: " + tag);
                        }
                        case  LAYOUT_WIDGETTHUMBNAILSVVIEW: {
                            if("layout/widget_thumbnails_v_view_0".equals(tag)) {
                                return new ContainerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for widget_thumbnails_v_view is invalid. Received: " + tag);
                        }
                        // Local number 58 is the highest in use. A new layout numbered up to 100
                        // belongs in this inner switch after this case.
                        case  LAYOUT_WIDGETTHUMBNAILSVIEW: {
                            if("layout/widget_thumbnails_view_0".equals(tag)) {
                                return new SingleLayoutBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for widget_thumbnails_view is invalid. Received: " + tag);
                        }
                    }
                    // As with the group 0 break, this leads to the null return; every number from
                    // 51 to 58 has its own case, so it is not reached with the current table.
                    break;
            }
        }
        // Returned for resource ids missing from layoutIds, which tells the caller this mapper
        // does not handle the layout.
        return null;
    }

    /**
     * Overload for a layout inflated into several root views. It returns null for a null or empty
     * array and for any resource id not in layoutIds. For a handled id it only checks that the
     * first root has a tag, throwing if not. It has no cases that build a binding, so every path
     * that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The emptiness check must come before views[0] is read below; an empty array would
        // otherwise throw ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        // The id is narrowed the same way as in the single-view overload, and 0 again means the
        // layout is not handled here.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is read, and it must be non-null because getTag is called on it
            // directly; the other elements are never looked at.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Even after a tagged first root, the result is null, so callers of this overload never
        // receive a binding from this mapper.
        return null;
    }

    /**
     * Reverse lookup from a root tag string to an R.layout id, through LayoutIdLookup.idsByTag. A
     * null tag and an unknown tag both give 0, the same "not found" value that layoutIds uses. For
     * example, "layout/inc_title_0" returns R.layout.inc_title, but "layout/inc_title_1" returns 0
     * because only the _0 form is stored.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning here means a null tag never touches LayoutIdLookup, so such a call does not
        // trigger that class's static initialization. HashMap.get would also accept null and
        // return null, which would give the same 0.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdLookup.idsByTag.get(tag);
        // The map holds boxed Integers, so a missing key comes back as null and must become 0
        // before unboxing. Unboxing the null directly in the return would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name using BrIdNames. Only id 0 is registered, as
     * "_all". SparseArray.get returns null for any other id, so callers get null and not an
     * exception.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.namesById.get(localId);
    }

    /**
     * Lists the other mappers the data binding runtime should consult alongside this one, here the
     * single base-adapter mapper from the androidx data binding library. Each call creates a new
     * list and a new mapper instance. The list's capacity of 1 matches its one entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the id-to-name table used by convertBrIdToString. As a nested static class, its table
     * is filled the first time BrIdNames is used, not when the outer class loads.
     */
    public static class BrIdNames {
        public static final SparseArray<String> namesById = new SparseArray<String>(1);

        static {
            // Id 0 is the only entry, and it fits the capacity of 1 given to the constructor.
            namesById.put(0, "_all");
        }
    }

    /**
     * Holds the tag-to-resource-id table used by getLayoutId, the reverse of the path
     * getDataBinder takes from resource id to expected tag. Like BrIdNames, it is initialized on
     * the first access to its field.
     */
    public static class LayoutIdLookup {
        /**
         * Keys are the exact tag strings that getDataBinder compares against, so each entry must
         * stay in step with its case there. If a tag changes in one place but not the other,
         * getLayoutId and getDataBinder disagree about that layout.
         */
        public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(58);

        static {
            // There is one entry per layout, 58 in all. Each is keyed by "layout/<name>_0" and
            // maps to the same R.layout id used as a key in layoutIds. A HashMap does not depend
            // on the order of its puts.
            idsByTag.put("layout/activity_entry_0", R.layout.activity_entry);
            idsByTag.put("layout/activity_main_container_0", R.layout.activity_main_container);
            idsByTag.put("layout/activity_popup_container_0", R.layout.activity_popup_container);
            idsByTag.put("layout/activity_webview_0", R.layout.activity_webview);
            idsByTag.put("layout/dialog_alert_0", R.layout.dialog_alert);
            idsByTag.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
            idsByTag.put("layout/dialog_selector_edit_0", R.layout.dialog_selector_edit);
            idsByTag.put("layout/dialog_selector_file_0", R.layout.dialog_selector_file);
            idsByTag.put("layout/fragment_board_detail_0", R.layout.fragment_board_detail);
            idsByTag.put("layout/fragment_board_list_0", R.layout.fragment_board_list);
            idsByTag.put("layout/fragment_image_viewer_0", R.layout.fragment_image_viewer);
            idsByTag.put("layout/fragment_login_0", R.layout.fragment_login);
            idsByTag.put("layout/fragment_main_0", R.layout.fragment_main);
            idsByTag.put("layout/fragment_main_tablet_0", R.layout.fragment_main_tablet);
            idsByTag.put("layout/fragment_setting_0", R.layout.fragment_setting);
            idsByTag.put("layout/fragment_unknown_0", R.layout.fragment_unknown);
            idsByTag.put("layout/inc_board_detail_editor_0", R.layout.inc_board_detail_editor);
            idsByTag.put("layout/inc_board_detail_header_0", R.layout.inc_board_detail_header);
            idsByTag.put("layout/inc_buttons_cancel_ok_0", R.layout.inc_buttons_cancel_ok);
            idsByTag.put("layout/inc_buttons_ok_0", R.layout.inc_buttons_ok);
            idsByTag.put("layout/inc_emptyview_0", R.layout.inc_emptyview);
            idsByTag.put("layout/inc_emptyview_detail_0", R.layout.inc_emptyview_detail);
            idsByTag.put("layout/inc_img_chat_0", R.layout.inc_img_chat);
            idsByTag.put("layout/inc_img_new_0", R.layout.inc_img_new);
            idsByTag.put("layout/inc_img_new_white_0", R.layout.inc_img_new_white);
            idsByTag.put("layout/inc_img_profile_0", R.layout.inc_img_profile);
            idsByTag.put("layout/inc_img_read_0", R.layout.inc_img_read);
            idsByTag.put("layout/inc_img_read_white_0", R.layout.inc_img_read_white);
            idsByTag.put("layout/inc_lang_spinner_0", R.layout.inc_lang_spinner);
            idsByTag.put("layout/inc_list_0", R.layout.inc_list);
            idsByTag.put("layout/inc_main_header_0", R.layout.inc_main_header);
            idsByTag.put("layout/inc_main_pager_title_0", R.layout.inc_main_pager_title);
            idsByTag.put("layout/inc_main_tablet_title_0", R.layout.inc_main_tablet_title);
            idsByTag.put("layout/inc_main_title_0", R.layout.inc_main_title);
            idsByTag.put("layout/inc_person_0", R.layout.inc_person);
            idsByTag.put("layout/inc_setting_time_box_0", R.layout.inc_setting_time_box);
            idsByTag.put("layout/inc_tab_item1_l_0", R.layout.inc_tab_item1_l);
            idsByTag.put("layout/inc_tab_item1_r_0", R.layout.inc_tab_item1_r);
            idsByTag.put("layout/inc_tab_item2_l_0", R.layout.inc_tab_item2_l);
            idsByTag.put("layout/inc_tab_item2_r_0", R.layout.inc_tab_item2_r);
            idsByTag.put("layout/inc_textprogressbar_0", R.layout.inc_textprogressbar);
            idsByTag.put("layout/inc_title_0", R.layout.inc_title);
            idsByTag.put("layout/inc_title2_0", R.layout.inc_title2);
            idsByTag.put("layout/inc_title_dialog_0", R.layout.inc_title_dialog);
            idsByTag.put("layout/listitem_board_answer_0", R.layout.listitem_board_answer);
            idsByTag.put("layout/listitem_board_main_0", R.layout.listitem_board_main);
            idsByTag.put("layout/listitem_lang_spinner_0", R.layout.listitem_lang_spinner);
            idsByTag.put("layout/listitem_load_more_button_0", R.layout.listitem_load_more_button);
            idsByTag.put("layout/listitem_progressbar_0", R.layout.listitem_progressbar);
            idsByTag.put("layout/widget_base_input_box_0", R.layout.widget_base_input_box);
            idsByTag.put("layout/widget_custom_toast_0", R.layout.widget_custom_toast);
            idsByTag.put("layout/widget_inc_thumbnail_0", R.layout.widget_inc_thumbnail);
            idsByTag.put("layout/widget_inc_thumbnail_answer_0", R.layout.widget_inc_thumbnail_answer);
            idsByTag.put("layout/widget_inc_thumbnail_editor_0", R.layout.widget_inc_thumbnail_editor);
            idsByTag.put("layout/widget_textprogressbar_0", R.layout.widget_textprogressbar);
            idsByTag.put("layout/widget_thumbnails_h_view_0", R.layout.widget_thumbnails_h_view);
            idsByTag.put("layout/widget_thumbnails_v_view_0", R.layout.widget_thumbnails_v_view);
            idsByTag.put("layout/widget_thumbnails_view_0", R.layout.widget_thumbnails_view);
        }
    }
}
