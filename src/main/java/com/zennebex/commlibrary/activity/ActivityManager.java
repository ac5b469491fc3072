/*
 * Keeps a process-wide list of live activities in push order, with the last entry treated as the
 * top; AppBaseActivity pushes in onCreate and removes in onDestroy. Lookups match by exact runtime
 * class, and exitApp finishes every listed activity before ending the process.
 */
package com.zennebex.commlibrary.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class ActivityManager {

    /**
     * Created together with the singleton in getInstance, so it exists whenever an instance method
     * runs.
     */
    private static List<Activity> activities;
    private static ActivityManager instance;

    private ActivityManager() {
    }

    /**
     * 单一实例
     */
    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
            activities = new ArrayList<>();
        }
        return instance;
    }

    /**
     * 退出应用程序
     */
    public void exitApp(Context context) {
        if (activities != null) {
            for (Activity activity : activities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        // With a context, notifications are cancelled and System.exit never returns, so
        // killProcess runs only when context is null.
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
            System.exit(0);
        }
        Process.killProcess(Process.myPid());
    }

    /**
     * 添加Activity到堆栈
     * <p>
     * activity界面加入集合
     */
    public void push(Activity activity) {
        activities.add(activity);
    }

    /**
     * 获取当前Activity堆栈中最后(也就是最上面)的一个Activity
     */
    public Activity getTopActivity() {
        // An empty list gives null.
        return activities.size() <= 0 ? null : activities.get(activities.size() - 1);
    }

    /**
     * 删除activity
     */
    public void remove(Activity activity) {
        if (activities == null || activities.size() == 0) {
            return;
        }
        // Removing an activity that is not in the list changes nothing, but the activity is still
        // finished if it is not already finishing.
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 删除指定的activity
     */
    public void finishActivity(Class<?> cls) {
        if (activities == null || activities.size() == 0) {
            return;
        }
        Activity activity = null;
        for (Activity candidate : activities) {
            // equals on Class means subclasses of cls do not match, and only the first match is
            // removed.
            if (candidate.getClass().equals(cls)) {
                activity = candidate;
                break;
            }
        }
        if (activity == null) {
            return;
        }
        remove(activity);
    }

    /**
     * 结束第一个activity并清空集合
     */
    public void finishAll() {

        // Only the first non-null entry is removed and finished before the loop breaks; clear then
        // drops the rest without finishing them.
        for (int i = 0, size = activities.size(); i < size; i++) {
            if (null != activities.get(i)) {
                remove(activities.get(i));
                break;
            }
        }

        activities.clear();

    }

    /**
     * 寻找指定的activity
     */
    public Activity findActivity(Class<?> cls) {
        if (activities == null || activities.size() == 0) {
            return null;
        }
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }
}
