/*
 * Receives permission results for a MeFragment; the constructor and both callbacks have empty
 * bodies, so a grant or a denial has no effect here.
 */
package app.filelist;

import com.hjq.permissions.OnPermission;

import java.util.List;

public class PermissionCallback implements OnPermission {

	public PermissionCallback(MeFragment fragment) {
	}

	@Override
	public void hasPermission(List<String> list, boolean isAll) {
	}

	@Override
	public void noPermission(List<String> list, boolean quick) {
	}
}
