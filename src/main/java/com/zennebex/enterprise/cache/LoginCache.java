/*
 * Holds the logged-in user and its token as a static in-memory copy backed by CacheUtils storage.
 * init must be called before any other method, since every method reads the static instance. When
 * the memory copy is null, reads load it from storage. saveLoginUser, setToken and updateAccount
 * write through to storage, and clear empties both the memory copy and storage.
 */
package com.zennebex.enterprise.cache;

import android.app.Application;

import com.zennebex.commlibrary.util.CacheUtils;
import com.zennebex.commlibrary.util.LogUtils;
import com.zennebex.commlibrary.util.StringUtils;
import com.zennebex.enterprise.data.entity.LoginUserEntity;
import com.zennebex.enterprise.data.entity.UserEntity;

public class LoginCache {
    private static LoginCache instance;
    private LoginUserEntity loginUser;
    private Application application;

    private LoginCache(Application application) {
        this.application = application;
    }

    public static void clear() {
        instance.loginUser = null;
        CacheUtils.remove(instance.application, LoginUserEntity.class);
    }

    /**
     * Returns null when nothing is stored. That null is not cached, so the next call tries storage
     * again.
     */
    public static LoginUserEntity getLoginUser() {
        if (instance.loginUser == null)
            instance.loginUser = CacheUtils.load(instance.application, LoginUserEntity.class);
        return instance.loginUser;
    }

    public static String getToken() {
        if (instance.loginUser == null)
            instance.loginUser = CacheUtils.load(instance.application, LoginUserEntity.class);

        LoginUserEntity loginUserEntity = instance.loginUser;
        // Returns an empty string, not null, when no user is stored. Otherwise it returns the
        // entity's own token value as it is.
        return loginUserEntity == null ? "" : loginUserEntity.getToken();
    }

    public static void init(Application application) {
        if (instance == null) {
            instance = new LoginCache(application);
        } else {
            // On a repeat call, the application passed in is used for this reload, but
            // instance.application stays the first one.
            instance.loginUser = CacheUtils.reload(application, LoginUserEntity.class);
        }
    }

    public static void updateAccount(UserEntity user) {
        if (user == null) return;
        LoginUserEntity newLoginUserEntity = new LoginUserEntity();
        newLoginUserEntity.setAccount(user);
        // Always reloads from storage here, so an in-memory copy that was never saved is not
        // consulted.
        instance.loginUser = CacheUtils.load(instance.application, LoginUserEntity.class);
        if (instance.loginUser == null) {
            instance.loginUser = newLoginUserEntity;
        } else {
            LogUtils.log("LoginUserEntity = " + newLoginUserEntity.toString());
            // The uuid comparison ignores case. For example, a stored "AB12" and an incoming
            // "ab12" count as the same account, so the token is kept. A null incoming uuid never
            // matches, so the token is not carried over.
            UserEntity oldAccountEntity = instance.loginUser.getAccount();
            // the selected projects are kept only when the same account logs in again
            if (oldAccountEntity == null
                    || StringUtils.isEmpty(oldAccountEntity.getUuid())
                    || !oldAccountEntity.getUuid().equalsIgnoreCase(user.getUuid())) {
                instance.loginUser.setAccount(user);

            } else {
                newLoginUserEntity.setCheckProject(instance.loginUser.getCheckProject());
                newLoginUserEntity.setCheckIndexProject(instance.loginUser.getCheckIndexProject());
                newLoginUserEntity.setToken(instance.loginUser.getToken());
            }
            // The saved entity holds only the new account plus, for the same uuid, the token and
            // the two project selections. Other stored fields are not copied.
            instance.loginUser = newLoginUserEntity;
        }

        CacheUtils.save(instance.application, instance.loginUser);
    }

    public static boolean saveLoginUser(LoginUserEntity loginUser) {
        if (loginUser == null) return false;
        instance.loginUser = loginUser;
        return CacheUtils.save(instance.application, loginUser);
    }

    public static boolean setToken(String token) {
        if (instance.loginUser == null)
            instance.loginUser = CacheUtils.load(instance.application, LoginUserEntity.class);
        // With no stored user, an empty entity is created so the token can be saved before any
        // account is set.
        if (instance.loginUser == null)
            instance.loginUser = new LoginUserEntity();
        instance.loginUser.setToken(token);
        return CacheUtils.save(instance.application, instance.loginUser);
    }
}
