/*
 * Sends AccountService calls through RxTransformers.applySchedulers and TaggedObserver to the
 * server that TestBackend starts. Each test then checks what LoginCache holds or what EventBus
 * delivers. call subscribes and pumps the main looper until a result or an ApiException lands in
 * the shared slot, then returns it. setUp clears LoginCache, so any token a test sees comes only
 * from that test.
 */
package com.zennebex.enterprise;

import static org.junit.Assert.*;

import com.zennebex.commlibrary.error.ApiException;
import com.zennebex.commlibrary.rxutil.RxTransformers;
import com.zennebex.commlibrary.rxutil.TaggedObserver;
import com.zennebex.enterprise.api.ApiFactory;
import com.zennebex.enterprise.cache.LoginCache;
import com.zennebex.enterprise.data.entity.LoginEntity;
import com.zennebex.enterprise.data.entity.MyInfoEntity;
import com.zennebex.enterprise.data.http.observer.CallBack;
import com.zennebex.enterprise.event.LoginTimeOutEvent;
import com.zennebex.enterprise.util.encrypt.EncryptUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/** Login, the token on later calls, and the server's failures, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A single slot shared by the observer and the polling loop; the array lets the anonymous
     * observer write to it.
     */
    private final Object[] result = new Object[1];

    @Before
    public void setUp() {
        TestBackend.start();
        LoginCache.clear();
    }

    private <T> Object call(Observable<?> source) {
        // Reset so a value from the previous call cannot end the wait at once.
        result[0] = null;
        @SuppressWarnings("unchecked")
        Observable<T> chain = RxTransformers.applySchedulers((Observable) source);
        chain.subscribe(new TaggedObserver<T>() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                result[0] = e;
            }

            @Override
            protected void onSuccess(T t) {
                result[0] = t;
            }
        });
        // Pumps the main looper while waiting, because delivery may be posted there. Gives up
        // after 10 s and returns null.
        TestBackend.idleUntil(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void loginStoresTokenThatLaterCallsSend() {
        Object login = call(ApiFactory.getAccountService().login("13800138000", EncryptUtils.encrypt("123456")));
        LoginEntity entity = (LoginEntity) login;
        // The test writes the token to LoginCache itself, so the getMyInfo call below checks that
        // later requests send the cached token.
        LoginCache.updateAccount(entity.getUserDto());
        LoginCache.setToken(entity.getToken());
        assertEquals(entity.getToken(), LoginCache.getToken());
        assertEquals("13800138000", LoginCache.getLoginUser().getAccount().getMobile());

        Object info = call(ApiFactory.getAccountService().getMyInfo());
        assertEquals("张三", ((MyInfoEntity) info).getName());
    }

    @Test
    public void wrongPasswordEndsInServerMessage() {
        Object error = call(ApiFactory.getAccountService().login("13800138000", EncryptUtils.encrypt("654321")));
        assertEquals("账号或密码错误", ((ApiException) error).getMsg());
        // The failed login must leave LoginCache as setUp cleared it.
        assertEquals("", LoginCache.getToken());
    }

    @Test
    public void expiredSessionPostsLoginTimeOut() {
        // No login runs here, so getMyInfo goes out without a token; CallBack is expected to turn
        // the server's answer into a LoginTimeOutEvent.
        TimeOutSubscriber subscriber = new TimeOutSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            RxTransformers.applySchedulers((Observable) ApiFactory.getAccountService().getMyInfo())
                    .subscribe(new CallBack<MyInfoEntity>(null));
            TestBackend.idleUntil(() -> subscriber.event != null);
            assertNotNull(subscriber.event);
        } finally {
            // Unregisters even when the test fails, so the subscriber does not linger on the
            // default bus.
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static class TimeOutSubscriber {
        LoginTimeOutEvent event;

        @Subscribe
        public void onEvent(LoginTimeOutEvent e) {
            event = e;
        }
    }
}
