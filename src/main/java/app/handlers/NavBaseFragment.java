/*
 * Base class for navigation-hosted fragments, adding login checks, back navigation, external links
 * and notification-payload handling on top of BaseFragment. onResume pops back when AppPrefs
 * reports no login, and getBackAction supplies an ActionRunner that goes back from this fragment.
 * handleNotificationClick parses a JSON payload into board or answer items and posts them as
 * events, or opens a deep link when one is present. expiredDialogShown and viewCache are
 * per-instance state.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.elnomex.apps.data.model.AppEvents;
import com.elnomex.apps.data.model.BoardAnswerItem;
import com.elnomex.apps.data.model.BoardItem;
import com.elnomex.apps.data.model.BoardReadReq;
import com.elnomex.apps.data.model.NotiParam;
import com.elnomex.notification.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.source.ReadRequestSender;
import app.board.answer.ActionListener;
import ui.base.AppContextHolder;
import ui.base.BaseFragment;
import kotlin.collections.CollectionsKt;
import app.util.JsonParser;
import app.dialog.AlertMessageDialog;
import event.EventBus;
import io.reactivex.rxjava3.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import prefs.AppPrefs;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class NavBaseFragment extends BaseFragment {
	public static final int DEFAULT_INDEX;
	/**
	 * Set to true on first display and never cleared in this class, even when the view is
	 * destroyed.
	 */
	public boolean expiredDialogShown;
	@NotNull
	public Map<Integer, View> viewCache;
	@NotNull
	public final String logTag = "Portal_" + NavBaseFragment.class.getSimpleName();

	static {
		DEFAULT_INDEX = 0;
	}

	public NavBaseFragment() {
		super();
		viewCache = new LinkedHashMap<>();
	}

	// Shows the expired-token dialog at most once per fragment instance.
	public final void showTokenExpiredDialog() {
		showExpiredTokenDialog();
	}

	public final void showExpiredTokenDialog() {
		if (!expiredDialogShown) {
			expiredDialogShown = true;
			// requireContext throws when the fragment is detached; the flag is already set by
			// then, so a failed attempt still blocks later ones.
			Context context = requireContext();
			AlertMessageDialog dialog = new AlertMessageDialog(context);
			dialog.setTitleText(getString(R.string.system_check));
			dialog.setMessageText(getString(R.string.expired_token));
			dialog.setCancelable(false);
			dialog.setPositiveText(getString(R.string.ok_upper));
			// The dialog's result callback is an ActionListener built on this fragment.
			dialog.resultCallback = new ActionListener(this);
			dialog.show();
		}
	}

	public void clearViewCache() {
		viewCache.clear();
	}

	@Override
	@Nullable
	public Action getBackAction() {
		return new ActionRunner(this);
	}

	@Override
	@NotNull
	public String getLogTag() {
		return logTag;
	}

	/**
	 * Goes back by popping the current destination off the navigation back stack; any failure,
	 * such as no NavController being found for this fragment, is printed and ignored.
	 */
	public final void moveToLogin() {
		try {
			getLogTag();
			StringBuilder builder = new StringBuilder().append("moveToLogin = ");
			NavDestination currentDestination = FragmentKt.findNavController(this).getCurrentDestination();
			builder.append(currentDestination != null ? Integer.valueOf(currentDestination.getId()) : null);
			FragmentKt.findNavController(this).popBackStack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void navigateToMain() {
		getLogTag();

		try {
			NavController navController = FragmentKt.findNavController(this);
			NavOptions.Builder navOptions = new NavOptions.Builder();
			// popUpTo with inclusive true removes an existing main entry and everything above it,
			// so the stack ends with one fresh main screen that carries this fragment's arguments.
			navOptions.setPopUpTo(R.id.mainFragment, true);
			navController.navigate(R.id.mainFragment, getArguments(), navOptions.build());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void openSettingScreen() {
		showPopup(3000005, "", "", null, "SettingFragment", "5", ResultHandler.baseResultLogger);
	}

	public final void openUrl(@NotNull String url) {
		getLogTag();
		boolean appInstalled = false;
		// Falls back to the web address when the linked app is not installed.
		if (StringsKt.contains(url, "hankooktechezheims", false)) {
			// getPackageInfo throws NameNotFoundException when the package is missing, which
			// leaves appInstalled false.
			try {
				AppContextHolder.getContext().getPackageManager().getPackageInfo("com.elnomex.ezheims", 0);
				appInstalled = true;
			} catch (Exception ignored) {}
			if (!appInstalled) {
				url = "https://app.portal.example";
			}
		}

		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.BROWSABLE");
		intent.addCategory("android.intent.category.DEFAULT");

		// The implicit VIEW intent lets the system choose a handler for the URI; startActivity
		// throws ActivityNotFoundException when none exists, and that is not caught here.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setData(Uri.parse(url));
		startActivity(intent);
	}

	public final void handleNotificationClick(@Nullable String notiJson) {
		getLogTag();
		// Null or empty JSON does nothing and leaves notiParam untouched.
		if (notiJson != null && notiJson.length() != 0) {
			// A null parse result is replaced by a default NotiParam so the getters below can be
			// called.
			NotiParam notiParam = JsonParser.fromJson(notiJson, NotiParam.class);
			if (notiParam == null) notiParam = new NotiParam();
			String boardType = notiParam.getBoardType();
			// Upper-casing makes the comparison case-insensitive: "m" and "M" take the board-item
			// branch, "c" and "C" take the answer branch, and anything else goes straight to the
			// reset below.
			String upperType = boardType != null ? boardType.toUpperCase() : null;
			if (Intrinsics.areEqual(upperType, "M")) {
				BoardItem boardItem = new BoardItem();
				boardItem.setUuid(notiParam.getUuid());
				boardItem.setSystemType(notiParam.getSystemType());
				boardItem.setSystemTypeNm(notiParam.getSystemTypeNm());
				boardItem.setMessageType(notiParam.getMessageType());
				boardItem.setMessageTypeNm(notiParam.getMessageTypeNm());
				boardItem.setSubject(notiParam.getSubject());
				boardItem.setContents(notiParam.getContents());
				boardItem.setAnswerCount(notiParam.getAnswerCount());
				boardItem.setNewAnswerCount(notiParam.getNewAnswerCount());
				boardItem.setReadYn(notiParam.getReadYn());
				boardItem.setCreateUserId(notiParam.getCreateUserId());
				boardItem.setCreateUserNm(notiParam.getCreateUserNm());
				boardItem.setCreateUserOrgNm(notiParam.getCreateUserOrgNm());
				boardItem.setCreateDate(notiParam.getCreateDate());
				boardItem.setReceiver(notiParam.getReceiver());
				String deepLink = notiParam.getDeepLink();
				// Without a deep link, the item stays in the app. A clicked notification marks it
				// last seen with both 0 and 1 and opens its detail; otherwise the item is only
				// updated.
				if (deepLink == null || deepLink.length() == 0) {
					Object obj;
					if (notiParam.isNotiClicked()) {
						EventBus.post(new AppEvents.SetLastSeenBoardItemMessage<>(0, boardItem));
						EventBus.post(new AppEvents.SetLastSeenBoardItemMessage<>(1, boardItem));
						obj = new AppEvents.OpenBoardDetailMessage<>(boardItem, 1);
					} else {
						obj = new AppEvents.UpdateBoardItemMessage(boardItem);
					}

					EventBus.post(obj);
				} else {
					// With a deep link, a read request goes out with a one-element uuid list
					// (empty string if missing), the board list is refreshed and the item updated,
					// and then the link opens.
					BoardReadReq boardReadReq = new BoardReadReq();
					String[] uuid = new String[1];
					String notiUuid = notiParam.getUuid();
					uuid[0] = notiUuid != null ? notiUuid : "";
					boardReadReq.setUuidList(CollectionsKt.listOf(uuid));
					// getViewLifecycleOwner throws when the fragment has no view, so this path
					// needs a created view.
					new ReadRequestSender(this.getViewLifecycleOwner()).send(boardReadReq);
					EventBus.post(new AppEvents.RefreshBoardListMessage(true, true));
					EventBus.post(new AppEvents.UpdateBoardItemMessage(boardItem));
					openUrl(notiParam.getDeepLink());
					// Returning here skips clearing notiParam, unlike every other path.
					return;
				}
			} else if (Intrinsics.areEqual(upperType, "C")) {
				// Answer notifications refer to their parent post by puuid, so the parent item
				// carries only that uuid.
				BoardItem parentItem = new BoardItem();
				parentItem.setUuid(notiParam.getPuuid());
				BoardAnswerItem answerItem = new BoardAnswerItem();
				answerItem.setPuuid(notiParam.getPuuid());
				answerItem.setUuid(notiParam.getUuid());
				answerItem.setContents(notiParam.getContents());
				answerItem.setCreateUserId(notiParam.getCreateUserId());
				answerItem.setCreateUserNm(notiParam.getCreateUserNm());
				answerItem.setCreateUserOrgNm(notiParam.getCreateUserOrgNm());
				answerItem.setCreateDate(notiParam.getCreateDate());
				Object obj;
				if (notiParam.isNotiClicked()) {
					EventBus.post(new AppEvents.SetLastSeenBoardItemMessage<>(0, parentItem));
					EventBus.post(new AppEvents.SetLastSeenBoardItemMessage<>(1, parentItem));
					obj = new AppEvents.OpenBoardDetailMessage<>(parentItem, 1);
				} else {
					// For an unclicked answer, the parent exchange event is posted before the
					// answer update.
					EventBus.post(new AppEvents.ExchangeBoardItemMessage(parentItem));
					obj = new AppEvents.UpdateBoardAnswerItemMessage(answerItem);
				}

				EventBus.post(obj);
			}
			setNotiParam("");
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Runs after super, so the view cache is emptied once the view hierarchy is gone.
		clearViewCache();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume checks login state, so a session cleared elsewhere leads to moveToLogin.
		if (!AppPrefs.isLoggedIn()) {
			moveToLogin();
		}
	}
}
