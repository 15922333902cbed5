package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Small helpers shared by the screens. */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /** Opens the mail app on a new message to address with subject; nothing happens without a mail app. */
    public static void sendEmail(Context context, String address, String subject) {
        // ACTION_SENDTO with a mailto: URI limits the handlers to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        // The address also goes in EXTRA_EMAIL, for mail apps that read the recipient from there.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        try {
            // Without a mail app the exception is dropped and the call does nothing.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * launch for Java callers: starts block in scope on context (null: the scope's own) right away. start, mask and
     * marker are the leftovers of Kotlin's default-argument call and are not used.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block, int mask, Object marker) {
        // Always starts with CoroutineStart.DEFAULT, whatever start holds. A null context adds
        // nothing, so only the scope's context applies.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block);
    }
}
