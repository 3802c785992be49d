package app.board.answer;

import android.view.View;

import com.elnomex.apps.data.model.BoardMainReq;
import com.elnomex.apps.data.source.remote.TokenRequestDataSource;
import com.elnomex.apps.ui.login.LoginFragment;
import com.elnomex.apps.ui.login.LoginViewModel;

/**
 * The login button: asks for a token with the id and password typed in, once both are filled.
 * The id is remembered for the next login only when the remember box is ticked.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        String id = fragment.binding.idInput.getText();
        String password = fragment.binding.passwordInput.getText();
        // With either field empty nothing happens: no loading flag, no request, and the remembered
        // id is unchanged.
        if (id.isEmpty() || password.isEmpty()) {
            return;
        }
        // An unticked box stores an empty string, clearing any id remembered earlier.
        fragment.latestUserId = fragment.binding.rememberIdCheckBox.isChecked() ? id : "";
        LoginViewModel viewModel = fragment.viewModel;
        // The loading flag is raised before the token request is sent.
        viewModel.dataLoadingData.setValue(true);
        BoardMainReq request = new BoardMainReq();
        request.setId(id);
        request.setPassword(password);
        ((TokenRequestDataSource) viewModel.getRepository().firstSource).requestToken(request);
    }
}
