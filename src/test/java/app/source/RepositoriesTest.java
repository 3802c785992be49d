package app.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.elnomex.apps.data.model.BoardListReq;
import com.elnomex.apps.data.model.BoardMainReq;
import com.elnomex.apps.data.source.remote.BoardListDataSource;
import com.elnomex.apps.data.source.remote.TokenRequestDataSource;
import com.elnomex.core.data.source.CompositeDataSource;
import com.elnomex.core.data.source.Result;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import errors.ErrorInfo;
import event.EventBus;
import event.RefreshFailedEvent;
import io.reactivex.rxjava3.disposables.Disposable;
import prefs.Prefs;
import standin.StandInServer;
import testing.AppDriver;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    private StandInServer server;
    private LifecycleOwner owner;

    @Before
    public void start() {
        // Runs before each test: takes the server AppDriver hands out and a fully set-up activity
        // that serves as the repositories' lifecycle owner.
        server = AppDriver.server();
        owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    private Result<?> answer(CompositeDataSource repository) {
        // Idles until the result is one of the two terminal kinds. The return value of idleUntil
        // is not checked, so if nothing settles, callers get whatever value the result last held.
        AppDriver.idleUntil(() -> repository.result.getValue() instanceof Result.Success
                || repository.result.getValue() instanceof Result.Failure);
        return repository.result.getValue();
    }

    private Result<?> requestToken(String id, String password) {
        // A fresh repository per call means no earlier result can be mistaken for this one. The
        // cast below requires the repository's first source to be a TokenRequestDataSource.
        LoginRepository repository = new LoginRepository(owner);
        BoardMainReq request = new BoardMainReq();
        request.setId(id);
        request.setPassword(password);
        ((TokenRequestDataSource) repository.firstSource).requestToken(request);
        return answer(repository);
    }

    private Result<?> newBoards() {
        BoardListRepository repository = new BoardListRepository(owner);
        BoardListReq request = new BoardListReq();
        // The read flag is set to N, and the resulting list is what the expiry tests request after
        // logging in.
        request.setReadYn("N");
        ((BoardListDataSource) repository.firstSource).submitList(request);
        return answer(repository);
    }

    private void logIn() {
        // Assumes the login succeeds; the Success data, a string that mentions accessToken
        // according to the first test, is stored whole under sp_access_tokens.
        Prefs.putString("sp_access_tokens", (String) ((Result.Success<?>) requestToken("user01", "pass01")).data);
    }

    @Test
    public void aValidAnswerReachesTheRepositorysResult() {
        Result<?> result = requestToken("user01", "pass01");
        // The success data is treated as a string, so the check is only that it mentions
        // accessToken.
        assertTrue(((String) ((Result.Success<?>) result).data).contains("accessToken"));
    }

    @Test
    public void anInvalidBodyGivesInvalidData() {
        // A wrong password still gets an answer, but its body carries a failure code; the
        // repository reports it as an ErrorInfo of type INVALID_DATA whose message includes
        // LOGIN_FAILED.
        ErrorInfo error = (ErrorInfo) ((Result.Failure) requestToken("user01", "wrong")).exception;
        assertEquals(ErrorInfo.ErrorType.INVALID_DATA, error.type);
        assertTrue(error.getMessage().contains("LOGIN_FAILED"));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestReplayed() {
        logIn();
        // The stored tokens are kept from before the expiry so the test can show they were
        // replaced.
        String tokens = Prefs.getString("sp_access_tokens", "");
        server.expireAccessTokens();
        // The stale access token makes the board request fail first; the refresh endpoint is
        // called and the request is sent again, and only the final Success reaches the result.
        assertTrue(newBoards() instanceof Result.Success);
        assertTrue(server.calls.contains("PUT /api/auth/refresh-token"));
        assertNotEquals(tokens, Prefs.getString("sp_access_tokens", ""));
    }

    @Test
    public void aFailedRefreshPostsRefreshFailedEvent() {
        logIn();
        server.expireAccessTokens();
        // With the refresh token also expired, the refresh itself fails, so the board request must
        // end in TOKEN_EXPIRED.
        server.expireRefreshTokens();
        List<Object> events = new ArrayList<>();
        // Subscribes before the request so an event posted during it is captured, and disposes
        // right after so the listener does not outlive the test.
        Disposable subscription = EventBus.observe().subscribe(events::add);
        ErrorInfo error = (ErrorInfo) ((Result.Failure) newBoards()).exception;
        subscription.dispose();
        assertEquals(ErrorInfo.ErrorType.TOKEN_EXPIRED, error.type);
        assertTrue(events.stream().anyMatch(e -> e instanceof RefreshFailedEvent));
        // The board list must be requested at most once: a failed refresh must not lead to a
        // replay of the original call.
        assertFalse(server.calls.stream().filter(c -> c.equals("GET /api/board/list")).count() > 1);
    }
}
