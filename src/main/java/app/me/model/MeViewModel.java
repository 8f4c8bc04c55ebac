/*
 * Observable fields that MeFragment binds to the me screen and fills in refreshUserInfo; the
 * defaults show a logged-out user with empty texts and the logged-out logo.
 */
package app.me.model;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.xunda.pdf.tool.R;

public class MeViewModel {
    /**
     * 1 means logged out. Logged-in values are the server level plus two, so MeFragment treats 2
     * as a non-member, 3 as monthly and 4 or more as yearly.
     */
    public ObservableField<Integer> vipLevel = new ObservableField<>(1);
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> id = new ObservableField<>("");
    public ObservableField<String> vipType = new ObservableField<>("");
    public ObservableField<String> vipEndTime = new ObservableField<>("");
    public ObservableField<String> vipDesc = new ObservableField<>("");
    public ObservableField<String> actionText = new ObservableField<>("");
    public ObservableInt logoRes = new ObservableInt(R.drawable.ic_un_login_logo);
}
