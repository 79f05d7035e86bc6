/*
 * Checks the proxy's setup steps: loads fail until the application init runs, initSDK reports
 * success to the host at once, the ad getters return shared instances, and AccountHelper fails
 * only when it has no context.
 */
package com.yd.sdk.chongchongzhushou;

import static com.yd.sdk.chongchongzhushou.ProxyAdExample.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.oo.sdk.proxy.IInsertAd;
import com.zalbetia.gem.core.helper.AccountHelper;
import com.zalbetia.gem.core.listener.AccountInitListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FormProxyTest {

    @Test
    public void applicationInitMakesRequestsReachTopOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IInsertAd insert = ProxyAd.getInstance().getInsertProxyAd();
        insert.initInsert(activity);
        insert.loadInsert();
        idle(1);
        // Before the application init the insert is not ready, and a message under the gem tag
        // starts with onAdFailedAll.
        assertFalse(insert.isReady());
        assertTrue(ShadowLog.getLogsForTag("gem").stream().anyMatch(log -> log.msg.startsWith("onAdFailedAll")));

        // After the application init, the same insert object becomes ready when loaded again, so
        // the init need not come before initInsert.
        ProxyAd.getInstance().getFormProxy().applicationInit(RuntimeEnvironment.getApplication());
        insert.loadInsert();
        idle(1);
        assertTrue(insert.isReady());
    }

    @Test
    public void initSdkReportsSuccessAndGettersShareInstances() {
        ProxyAdExample.Host host = new ProxyAdExample.Host();
        // The host hears onInitSuccess before initSDK returns, even though the activity was built
        // but not set up.
        ProxyAd.getInstance().getFormProxy().initSDK(Robolectric.buildActivity(Activity.class).get(), host);
        assertEquals(List.of("onInitSuccess"), host.calls);
        // assertSame on two calls shows that each getter returns one shared object.
        assertSame(ProxyAd.getInstance().getBannerProxyAd(), ProxyAd.getInstance().getBannerProxyAd());
        assertSame(ProxyAd.getInstance().getSplashProxyAd(), ProxyAd.getInstance().getSplashProxyAd());
    }

    @Test
    public void accountInitFailsWithoutContext() {
        List<String> calls = new ArrayList<>();
        AccountInitListener listener = new AccountInitListener() {
            @Override
            public void initFail() {
                calls.add("fail");
            }

            @Override
            public void initSuccess() {
                calls.add("success");
            }
        };
        // The null context gives fail first, then the application context gives success, in call
        // order.
        AccountHelper.getInstance().init(null, listener);
        AccountHelper.getInstance().init(RuntimeEnvironment.getApplication(), listener);
        assertEquals(List.of("fail", "success"), calls);
    }
}
