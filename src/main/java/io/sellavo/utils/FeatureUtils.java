/*
 * Gates account features by resolving dotted "Group.Name" keys against the signed-in account's
 * Features object through reflection. It also shows a sales-contact dialog when a feature is
 * unavailable. hasFeature reads the session from the UserRepository, walks the key with invoke,
 * and turns every failure into false. The two public showDialog overloads delegate to the private
 * dialog builders, with an optional listener told which button was pressed.
 */
package io.sellavo.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.annotation.StringDef;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;
import io.sellavo.vo.user.Features;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FeatureUtils {

    /**
     * Each key is a group and a flag joined by one dot; invoke maps the group to a get-method and
     * the flag to a boolean is-method.
     */
    public final static String SUPPORT_PHONE = "Support.Phone";
    public final static String SUPPORT_CHAT = "Support.Chat";
    public final static String SUPPORT_EMAIL = "Support.Email";

    //Flight Deck Features
    public final static String FLIGHT_DECK_LIVE_TELEMETRY_VISIBILITY = "FlightDeck.LiveTelemetryVisibility";
    public final static String FLIGHT_DECK_VIDEO_STREAMING = "FlightDeck.VideoStreaming";
    public final static String FLIGHT_DECK_ANONYMOUS_FLIGHTS = "FlightDeck.AnonymousFlights";

    public final static String API_PUBLIC = "Api.Pubic";

    public final static String MANAGEMENT_PERMISSIONS = "Management.Permissions";
    public final static String MANAGEMENT_TEAMS = "Management.Teams";

    /**
     * SOURCE retention means the annotation only drives lint checks on String arguments and is
     * absent from the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({SUPPORT_PHONE, SUPPORT_CHAT, SUPPORT_EMAIL, FLIGHT_DECK_LIVE_TELEMETRY_VISIBILITY, FLIGHT_DECK_VIDEO_STREAMING, FLIGHT_DECK_ANONYMOUS_FLIGHTS, API_PUBLIC, MANAGEMENT_PERMISSIONS, MANAGEMENT_TEAMS})
    public @interface Feature {
    }

    public static boolean hasFeature(UserRepository userRepository, @Feature String feature) {
        final Session session = userRepository.getCurrentSession();
        // A signed-out user, or a session without an account, has no features, and reflection is
        // not attempted.
        if (!userRepository.isSignedIn() || session.getAccount() == null)
            return false;

        final Features features = session.getAccount().getFeatures();

        // Any reflection failure is reported as a missing feature instead of thrown. This includes
        // a key with no matching method, a getter returning null, or an is-method returning null,
        // whose unboxing fails.
        try {
            return invoke(features, feature);
        } catch (Exception e) {
            return false;
        }
    }

    // Resolves a dotted feature path ("Group.Name") through getGroup() and isName() via reflection
    private static boolean invoke(Object o, @Feature String method) throws Exception {
        // For "FlightDeck.VideoStreaming" the split gives two parts, so getFlightDeck() is called
        // and "VideoStreaming" recurses to isVideoStreaming() on its result. getDeclaredMethod
        // finds only methods declared on the object's own class, not inherited ones.
        final String[] methods = method.split("\\.");

        if (methods.length > 1) {
            final String submethod = method.substring(method.indexOf(".") + 1);
            return invoke(o.getClass().getDeclaredMethod("get" + methods[0]).invoke(o), submethod);
        } else

            return (Boolean) o.getClass().getDeclaredMethod("is" + methods[0]).invoke(o);
    }

    /**
     * onConvert follows the contact page being opened; onCancel follows the cancel button.
     */
    public interface DialogActionListener {
        void onConvert();

        void onCancel();
    }

    private static MaterialDialog showSubscriptionDialog(Context context) {
        return showSubscriptionDialog(context, null);
    }

    /**
     * cancelable(false) blocks back-press and outside-touch dismissal, so the dialog closes
     * through its buttons; with a null listener the buttons still act but nobody is notified.
     */
    private static MaterialDialog showSubscriptionDialog(Context context, @Nullable DialogActionListener dialogActionListener) {
        return new MaterialDialog.Builder(context)
                .title(R.string.enterprise_only_feature)
                .content(R.string.dialog_enterprise_require)
                .cancelable(false)
                .onAny((dialog, which) -> {
                    switch (which) {
                        case POSITIVE:
                            context.startActivity(new Intent("android.intent.action.VIEW",
                                    Uri.parse("https://company.example/contact/")));
                            if (dialogActionListener != null) {
                                dialogActionListener.onConvert();
                            }
                            break;
                        case NEGATIVE:
                            if (dialogActionListener != null) {
                                dialogActionListener.onCancel();
                            }
                            break;
                    }
                })
                .negativeText(android.R.string.cancel)
                .positiveText(R.string.btn_contact_sales)
                .show();
    }

    public static void showDialog(Context context, DialogActionListener dialogActionListener) {
        showSubscriptionDialog(context, dialogActionListener);
    }

    public static void showDialog(Context context) {
        showSubscriptionDialog(context);
    }

}
