/*
 * Robolectric tests of the client screen's flows: picking or cancelling a network in tweaks, the
 * exit dialog's site link, the network update against a local HTTP server, settings, the reseller
 * panel web view and the disconnect screen. Every test gets a newly built client from start.
 * endProcess then stops the process lifecycle, so the next test begins from a stopped process.
 */
package com.belnono.tunnel.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebChromeClient;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.anetplus.radev.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.EncodedStrings;
import unnamed.TunnelService;

@RunWith(RobolectricTestRunner.class)
public class ClientTest {
    SharedPreferences prefs;
    ActivityController<OpenVPNClient> controller;
    OpenVPNClient client;

    @Before
    public void start() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        controller = Robolectric.buildActivity(OpenVPNClient.class).setup();
        client = controller.get();
    }

    // Each test stands for a new process: the shared process lifecycle goes back below STARTED.
    @After
    public void endProcess() {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    /**
     * setSelectedItemId calls the NavigationListener the client registered, just as a tap would.
     */
    void navigate(int itemId) {
        ((BottomNavigationView) client.findViewById(R.id.bottom_nav)).setSelectedItemId(itemId);
    }

    /**
     * Presses a button on the latest dialog, then drains the main looper so that whatever the
     * click posts, such as a follow-up dialog, has run before the next step.
     */
    static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric only records started activities, so the recorded intent is replayed to build the
     * SelectNetworkActivity the client asked for.
     */
    SelectNetworkActivity openTweaks() {
        navigate(R.id.a_tweaks);
        Intent intent = shadowOf(client).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SelectNetworkActivity.class, intent).setup().get();
    }

    // Waits for the update check's report.
    static String awaitMessage(int toasts) throws InterruptedException {
        // toasts is the running total expected so far. The loop polls up to 200 times, 25 ms apart
        // (about 5 s), and idles the main looper each round so the toast posted by the background
        // thread gets shown.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() < toasts; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(toasts, ShadowToast.shownToastCount());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void tweaksStoresTheTappedNetworkAndHomeCancels() {
        // Two extra networks, the second without a Name. After the 3 built-in ones they sit at
        // positions 3 and 4, making 5 in all.
        prefs.edit().putString(BaseActivity.EXTRA_NETWORKS_KEY, "[{\"Name\": \"Extra\"}, {\"Id\": 1}]").commit();
        SelectNetworkActivity select = openTweaks();
        assertEquals(5, select.networkList.getAdapter().getCount());
        assertEquals("Extra", select.networks.get(3).optString("Name"));

        // Picking the nameless entry toasts the JSONException message and keeps the screen open.
        select.networkList.performItemClick(null, 4, 4);
        assertEquals("No value for Name", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());

        select.networkList.performItemClick(null, 3, 3);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
        // Pause and resume run onResume, which reloads the stored name into the label.
        controller.pause().resume();
        assertEquals("Extra", client.networkName.getText().toString());

        select = openTweaks();
        // The home button cancels and leaves the earlier pick stored.
        select.findViewById(R.id.select_network_home_btn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());
        assertEquals("Extra", prefs.getString(OpenVPNClient.SELECTED_NETWORK_KEY, null));
    }

    @Test
    public void exitDialogNegativeOpensTheSite() {
        navigate(R.id.a_exit);
        click(DialogInterface.BUTTON_NEGATIVE);
        Intent site = shadowOf(client).getNextStartedActivity();
        assertEquals(EncodedStrings.decode(-557132087662L), site.getAction());
        assertTrue(site.hasCategory(EncodedStrings.decode(-673096204654L)));
        // assertEquals demands exactly FLAG_ACTIVITY_NEW_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, site.getFlags());
    }

    @Test
    public void updateDownloadsNetworksOrShowsTheError() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 picks a free port. Each request is counted and answered with two named networks.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = "[{\"Name\": \"One\"}, {\"Name\": \"Two\"}]".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        int closedPort;
        // Binding and then closing a socket on port 0 gives a port that very likely has nothing
        // listening, so the first update meets a refused connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            prefs.edit().putString("update_url", "http://127.0.0.1:" + closedPort + "/").commit();
            navigate(R.id.a_update);
            click(DialogInterface.BUTTON_POSITIVE);
            // The counts are running totals. This failed round makes 2 toasts: the refused error
            // and a fixed text given by an encoded id.
            assertTrue(awaitMessage(2).contains("refused"));
            assertTrue(ShadowToast.showedToast(EncodedStrings.decode(-484117643630L)));
            // A failed download stores nothing.
            assertFalse(prefs.contains(BaseActivity.EXTRA_NETWORKS_KEY));

            prefs.edit().putString("update_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/").commit();
            navigate(R.id.a_update);
            click(DialogInterface.BUTTON_POSITIVE);
            // The working server adds two more toasts, 4 in all. Then 3 built-in plus 2 downloaded
            // networks give 5, with the downloads starting at position 3.
            assertEquals("2 networks downloaded", awaitMessage(4));
            SelectNetworkActivity select = openTweaks();
            assertEquals(5, select.networks.size());
            assertEquals("One", select.networks.get(3).optString("Name"));

            navigate(R.id.a_update);
            // Negative then positive adds only one toast. The server's count of 2 shows that each
            // successful round downloaded once, since the refused attempt never reached it.
            click(DialogInterface.BUTTON_NEGATIVE);
            click(DialogInterface.BUTTON_POSITIVE);
            assertEquals("2 networks downloaded", awaitMessage(5));
            assertEquals(2, requests.get());
        } finally {
            // Kept in finally so that a failed assertion still frees the port; 0 means stop
            // without waiting.
            server.stop(0);
        }
    }

    @Test
    public void settingsShowTheUpdateServer() {
        // Settings must expose the update_url preference that prepareUpdateCheck reads.
        client.findViewById(R.id.settings_btn).performClick();
        Intent intent = shadowOf(client).getNextStartedActivity();
        OpenVPNPrefs settings = Robolectric.buildActivity(OpenVPNPrefs.class, intent).setup().get();
        assertNotNull(settings.findPreference("update_url"));
    }

    @Test
    public void resellerPanelLoadsTracksAndGoesBack() {
        client.findViewById(R.id.reseller_btn).performClick();
        Intent intent = shadowOf(client).getNextStartedActivity();
        ResellerPanelActivity panel = Robolectric.buildActivity(ResellerPanelActivity.class, intent).setup().get();
        // The panel loads its fixed start URL and stores each finished page under the "url"
        // preference. The progress bar follows loading and drops to 0 at 100, the page title goes
        // to the action bar, and back finishes the panel.
        assertEquals("https://panel.example", shadowOf(panel.webView).getLastLoadedUrl());
        shadowOf(panel.webView).getWebViewClient().onPageFinished(panel.webView, "https://panel.example/a");
        assertEquals("https://panel.example/a", prefs.getString("url", null));
        WebChromeClient chrome = shadowOf(panel.webView).getWebChromeClient();
        chrome.onProgressChanged(panel.webView, 40);
        assertEquals(40, panel.progressBar.getProgress());
        chrome.onProgressChanged(panel.webView, 100);
        assertEquals(0, panel.progressBar.getProgress());
        chrome.onReceivedTitle(panel.webView, "Panel");
        assertEquals("Panel", panel.getSupportActionBar().getTitle());
        panel.onBackPressed();
        assertTrue(panel.isFinishing());
    }

    @Test
    public void disconnectSendsTheCommandAndFinishes() {
        // Built with no intent, OpenVPNDisconnect sends the disconnect command and finishes. The
        // default of true in getBooleanExtra makes the check fail if EXTRA_STOP is missing, so the
        // assertion proves the service is told not to stop.
        OpenVPNDisconnect disconnect = Robolectric.buildActivity(OpenVPNDisconnect.class).setup().get();
        Intent command = shadowOf(disconnect).getNextStartedService();
        assertEquals(TunnelService.ACTION_DISCONNECT, command.getAction());
        assertFalse(command.getBooleanExtra(TunnelService.EXTRA_STOP, true));
        assertTrue(disconnect.isFinishing());
    }
}
