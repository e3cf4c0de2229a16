/*
 * Tests FeatureUtils.hasFeature against fake state. The features helper builds a Features tree
 * with its Support and FlightDeck groups. The repository helper puts those features on an Account
 * inside a Session, behind an anonymous UserRepository, so each test sets both whether a user is
 * signed in and what the account holds.
 */
package io.sellavo.utils;

import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;
import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.Features;
import io.sellavo.vo.user.User;
import io.sellavo.vo.user.features.FlightDeck;
import io.sellavo.vo.user.features.Support;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The paid-feature gate: a dotted name read from the current account's features. */
public class FeatureUtilsTest {

    @Test
    public void aFeatureCountsOnlyWhenSignedInWithAnAccountThatHasIt() {
        // Phone and streaming are on while chat and email are off. So the first two checks pass
        // and chat fails, and signing out hides phone even though the account still has it.
        Features features = features(true, false, false, true);
        UserRepository signedIn = repository(true, features);
        assertTrue(FeatureUtils.hasFeature(signedIn, FeatureUtils.SUPPORT_PHONE));
        assertTrue(FeatureUtils.hasFeature(signedIn, FeatureUtils.FLIGHT_DECK_VIDEO_STREAMING));
        assertFalse(FeatureUtils.hasFeature(signedIn, FeatureUtils.SUPPORT_CHAT));
        assertFalse(FeatureUtils.hasFeature(repository(false, features), FeatureUtils.SUPPORT_PHONE));
    }

    @Test
    public void missingGroupsAndUnknownNamesAreNoFeature() {
        // An empty Features lacks the Support group and a null one lacks everything. Both must
        // give false without throwing, as must an unknown name under a known group even with every
        // flag on.
        assertFalse(FeatureUtils.hasFeature(repository(true, new Features()), FeatureUtils.SUPPORT_EMAIL));
        assertFalse(FeatureUtils.hasFeature(repository(true, null), FeatureUtils.SUPPORT_EMAIL));
        assertFalse(FeatureUtils.hasFeature(repository(true, features(true, true, true, true)), "Support.Fax"));
    }

    /** Account features with these support channels and live streaming. */
    public static Features features(boolean phone, boolean chat, boolean email, boolean streaming) {
        Support support = new Support();
        support.setPhone(phone);
        support.setChat(chat);
        support.setEmail(email);
        FlightDeck flightDeck = new FlightDeck();
        flightDeck.setVideoStreaming(streaming);
        Features features = new Features();
        features.setSupport(support);
        features.setFlightDeck(flightDeck);
        return features;
    }

    /** A user repository whose session has an account with these features. */
    public static UserRepository repository(boolean signedIn, Features features) {
        Account account = new Account();
        account.setFeatures(features);
        Session session = new Session(new User(), account);
        // All six constructor arguments are null. The subclass answers just the two overridden
        // calls, using the values captured from this method's parameters.
        return new UserRepository(null, null, null, null, null, null) {
            @Override
            public Session getCurrentSession() {
                return session;
            }

            @Override
            public boolean isSignedIn() {
                return signedIn;
            }
        };
    }
}
