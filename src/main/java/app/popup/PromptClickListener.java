/*
 * Handles two click actions picked by the kind number. Kind 0 closes the save-finished popup and
 * then runs its new-image callback if one is set. Any other kind opens the premium plan screen
 * from settings. The target must match the type that the chosen kind casts to.
 */
package app.popup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.setting.SettingActivity;

public final class PromptClickListener implements View.OnClickListener
{
    // Selects which click action this listener performs.
    public final int kind;
    public final Object target;

    public PromptClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SaveFinishDialog this$0 = (SaveFinishDialog) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                Function0<Unit> callback = this$0.onNewImageCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            default: {
                Activity this$0 = (SettingActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent(this$0, PremiumPlanActivity.class);
                // This source value differs from the banner path in PromptActionClickListener, so
                // the premium screen can tell the two settings entries apart.
                intent.putExtra("source", "setting_premium_plan");
                this$0.startActivity(intent);
                break;
            }
        }
    }
}
