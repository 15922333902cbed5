package app.popup;

import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * Removes the dismissed popup from TooltipManager's list. The cast throws if that list is not an
 * ArrayList.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {

	public final PopupWindow popupWindow;

	public PopupDismissListener(PopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public final void onDismiss() {
		PopupWindow popupWindow = this.popupWindow;

		ArrayList<PopupWindow> arrayList = (ArrayList<PopupWindow>) TooltipManager.INSTANCE.getPopupWindows();
		arrayList.remove(popupWindow);
	}
}
