/*
 * Builds a dynamic proxy for the API service that records each method's name with every argument
 * after the first, keeps the first argument as JSON, and answers with an empty integration
 * response. An anonymous fragment subclass with empty toggleBtn and onComplete overrides lets
 * addOrUpdateIntegration be called directly. A token answer with no token fails with its status
 * message and makes no call. With a token, id -1 adds and id 3 updates, and each call sends the
 * token, title, identifier, user id and the credentials as a JSON string.
 */
package io.sellavo.ui.integrations.connect;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.sellavo.api.SellavoApiService;
import io.sellavo.api.response.AddUpdateIntegrationResponse;
import io.sellavo.api.response.DjiTokenResponse;
import io.sellavo.pojo.Session;
import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** How the connect and update screens turn a DJI-proxy answer into the integration call. */
@RunWith(RobolectricTestRunner.class)
public class ConnectBaseFragmentTest {

    private final List<String> calls = new ArrayList<>();
    private final List<JsonObject> sent = new ArrayList<>();
    private final SellavoApiService service = (SellavoApiService) Proxy.newProxyInstance(
            SellavoApiService.class.getClassLoader(), new Class<?>[]{SellavoApiService.class}, (proxy, method, args) -> {
                // The first argument is the request body; the rest, which are the account id and,
                // for updates, the integration id, go into calls.
                calls.add(method.getName() + " " + Arrays.toString(Arrays.copyOfRange(args, 1, args.length)));
                // The body is converted with Gson so that its serialized field names can be
                // asserted below.
                sent.add(new Gson().toJsonTree(args[0]).getAsJsonObject());
                return Observable.just(new AddUpdateIntegrationResponse());
            });

    /**
     * The overrides do nothing, so the test observes only the service calls.
     */
    private final ConnectBaseFragment fragment = new ConnectBaseFragment() {
        @Override
        void toggleBtn() {
        }

        @Override
        void onComplete() {
        }
    };

    private static DjiTokenResponse token(String token, String status) {
        // The response is built through Gson from the keys token and status_msg, so its fields are
        // set by their serialized names.
        return new Gson().fromJson(jsonOf("token", token, "status_msg", status), DjiTokenResponse.class);
    }

    /**
     * Arguments alternate key and value; an odd count would throw ArrayIndexOutOfBoundsException.
     */
    private static JsonObject jsonOf(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    @Test
    public void aRefusedLoginFailsWithTheProxyMessageAndAnAcceptedOneAddsOrUpdates() {
        User user = new User();
        user.setId(5);
        Account account = new Account();
        account.setId(9);
        Session session = new Session(user, account);
        JsonObject credentials = jsonOf("email", "ada@dji.example", "password", "djipass");

        // A null token with a status message is refused before any service call, and the error
        // carries that message.
        Throwable refused = fragment.addOrUpdateIntegration(service, token(null, "Invalid DJI email or password."),
                "ada@dji.example", session, credentials, -1).test().errors().get(0);
        assertTrue(refused instanceof DjiTokenException);
        assertEquals("Invalid DJI email or password.", refused.getMessage());
        assertTrue(calls.isEmpty());

        // Integration id -1 selects addIntegration; the next call's id of 3 selects
        // updateIntegration.
        fragment.addOrUpdateIntegration(service, token("t0k", "success"), "ada@dji.example", session, credentials, -1)
                .test().assertComplete();
        fragment.addOrUpdateIntegration(service, token("t1k", "success"), "ada@dji.example", session, credentials, 3)
                .test().assertComplete();
        // Both calls carry account id 9, and the update also carries the integration id 3.
        assertEquals("[addIntegration [9], updateIntegration [9, 3]]", calls.toString());
        JsonObject added = sent.get(0);
        assertEquals("t0k", added.get("authentication").getAsString());
        assertEquals("DJI - ada@dji.example", added.get("title").getAsString());
        assertEquals("ada@dji.example", added.get("identifier").getAsString());
        assertEquals(5, added.get("user_id").getAsInt());
        // The refresh field holds the credentials as a serialized string, so it is parsed back
        // before it is compared.
        assertEquals(credentials, new JsonParser().parse(added.get("refresh").getAsString()));
        assertEquals("t1k", sent.get(1).get("authentication").getAsString());
    }
}
