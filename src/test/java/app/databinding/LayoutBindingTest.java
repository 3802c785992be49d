/*
 * Checks the app's data binding setup. Each layout in LAYOUTS, inflated through DataBindingUtil,
 * must produce exactly the listed binding class. Every public instance field of that binding that
 * holds an object must be non-null, so no reference the binding exposes is left unset.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnomex.notification.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android resources and views that inflation needs on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    // Each layout the app's mapper knows, with the binding class it must produce.
    private static final Object[][] LAYOUTS = {
        {R.layout.activity_entry, ProgressContainerBindingImpl.class},
        {R.layout.activity_main_container, MainContainerBinding.class},
        {R.layout.activity_popup_container, PopupContainerBinding.class},
        {R.layout.activity_webview, WebViewBinding.class},
        {R.layout.dialog_alert, DialogBinding.class},
        {R.layout.dialog_confirm, ConfirmDialogBinding.class},
        {R.layout.dialog_selector_edit, EditDeleteBinding.class},
        {R.layout.dialog_selector_file, FileCameraBinding.class},
        {R.layout.fragment_board_detail, BoardDetailBinding.class},
        {R.layout.fragment_board_list, ListLayoutBinding.class},
        {R.layout.fragment_image_viewer, PhotoTitleBinding.class},
        {R.layout.fragment_login, LoginFragmentBinding.class},
        {R.layout.fragment_main, MainBinding.class},
        {R.layout.fragment_main_tablet, MainTabsBindingImpl.class},
        {R.layout.fragment_setting, SettingsBindingImpl.class},
        {R.layout.fragment_unknown, TitleDescriptionBinding.class},
        {R.layout.inc_board_detail_editor, ChatLayoutBinding.class},
        {R.layout.inc_board_detail_header, BoardDetailHeaderBindingImpl.class},
        {R.layout.inc_buttons_cancel_ok, ButtonBarBinding.class},
        {R.layout.inc_buttons_ok, OkButtonBinding.class},
        {R.layout.inc_emptyview, EmptyStateBinding.class},
        {R.layout.inc_emptyview_detail, EmptyViewBinding.class},
        {R.layout.inc_img_chat, IconDotBinding.class},
        {R.layout.inc_img_new, IconPairFrameBinding.class},
        {R.layout.inc_img_new_white, IconDotFrameBinding.class},
        {R.layout.inc_img_profile, ProfileThumbBinding.class},
        {R.layout.inc_img_read, NotiIconBindingImpl.class},
        {R.layout.inc_img_read_white, IconDotItemBinding.class},
        {R.layout.inc_lang_spinner, SpinnerItemBinding.class},
        {R.layout.inc_list, RecyclerListBinding.class},
        {R.layout.inc_main_header, CollapsingCoverBinding.class},
        {R.layout.inc_main_pager_title, PagerTitleBinding.class},
        {R.layout.inc_main_tablet_title, UserProfileBinding.class},
        {R.layout.inc_main_title, ProfileDetailBinding.class},
        {R.layout.inc_person, PersonItemBinding.class},
        {R.layout.inc_setting_time_box, TimeBoxBinding.class},
        {R.layout.inc_tab_item1_l, ImageItemBinding.class},
        {R.layout.inc_tab_item1_r, ImageReadBinding.class},
        {R.layout.inc_tab_item2_l, CountBinding.class},
        {R.layout.inc_tab_item2_r, ReadCountBindingImpl.class},
        {R.layout.inc_textprogressbar, TextProgressBinding.class},
        {R.layout.inc_title, ToolbarBinding.class},
        {R.layout.inc_title2, CloseItemBinding.class},
        {R.layout.inc_title_dialog, TitleDialogBinding.class},
        {R.layout.listitem_board_answer, AnswerItemBinding.class},
        {R.layout.listitem_board_main, ChatListItemBinding.class},
        {R.layout.listitem_lang_spinner, NameItemBinding.class},
        {R.layout.listitem_load_more_button, LoadMoreBinding.class},
        {R.layout.listitem_progressbar, FooterProgressBinding.class},
        {R.layout.widget_base_input_box, TimerInputBinding.class},
        {R.layout.widget_custom_toast, MessageBinding.class},
        {R.layout.widget_inc_thumbnail, ThumbnailItemBindingImpl.class},
        {R.layout.widget_inc_thumbnail_answer, ThumbDeleteBinding.class},
        {R.layout.widget_inc_thumbnail_editor, EditorThumbnailItemBinding.class},
        {R.layout.widget_textprogressbar, ProgressMessageItemBinding.class},
        {R.layout.widget_thumbnails_h_view, ThumbnailContainerBinding.class},
        {R.layout.widget_thumbnails_v_view, ContainerBinding.class},
        {R.layout.widget_thumbnails_view, SingleLayoutBinding.class},
    };

    /**
     * Every row runs in this one test, so the first failing row stops the rest.
     */
    @Test
    public void everyLayoutInflatesToItsBindingWithEveryFieldBound() throws Exception {
        // An activity's inflater, which can host the fragment activity_main_container names.
        LayoutInflater inflater = LayoutInflater.from(
                Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        for (Object[] row : LAYOUTS) {
            // A null parent and false for attach give the layout's root unattached, with no parent
            // layout params.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, (int) row[0], null, false);
            // Class equality, not instanceof: a subclass of the listed class would fail.
            assertEquals(row[1], binding.getClass());
            // getFields returns public fields only, inherited ones included; the throws clause
            // covers Field.get's checked IllegalAccessException.
            for (Field field : binding.getClass().getFields()) {
                // Static fields are skipped because they belong to no instance, and primitive
                // fields cannot be null.
                if (!Modifier.isStatic(field.getModifiers()) && !field.getType().isPrimitive()) {
                    // The message joins the Class's toString with the field name, such as "class
                    // app.databinding.DialogBinding.<name>", naming the field left unbound.
                    assertNotNull(row[1] + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
