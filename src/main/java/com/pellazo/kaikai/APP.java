/*
 * Application object that stores itself as the shared instance when created, reads the screen
 * size, derives two density-scaled pixel sizes and starts the request queue. formatTime turns
 * server seconds into short display text.
 */
package com.pellazo.kaikai;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.pellazo.kaikai.net.base.RequestManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 应用入口：保存屏幕尺寸与当前界面，启动网络队列
 */
public final class APP extends Application {

    private static APP instance;

    public Context currentContext;
    public int screenWidth, screenHeight;
    /**
     * 基础尺寸(px)，底部按钮条的高度
     */
    public int baseSize;
    /**
     * 浮动按钮上移的距离(px)
     */
    public int buttonOffset;

    public static APP getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // 50 dp in pixels, truncated toward zero; at density 2.0 this gives 100, and the next line
        // gives 144.
        baseSize = (int) (50 * metrics.density);
        buttonOffset = (int) (72 * metrics.density);
        RequestManager.init(this);
    }

    /**
     * 服务器时间(秒)转为显示文字，不是数字时原样返回
     */
    public String formatTime(String time) {
        try {
            // Date takes milliseconds, hence the factor 1000. SimpleDateFormat uses the default
            // time zone, so "0" shows as 01-01 00:00 under UTC and 01-01 08:00 under UTC+8.
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(time) * 1000));
        } catch (NumberFormatException e) {
            // Long.parseLong throws NumberFormatException for null, empty or non-numeric text, so
            // such input comes back unchanged.
            return time;
        }
    }
}
