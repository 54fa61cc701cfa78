/*
 * Collects the event types passed through EventBus. Each nested class is one event: the poster
 * builds it with its values and subscribers read the public fields, while the class itself is what
 * EventBus matches subscribers on, so two classes with equal fields still reach different
 * handlers. Classes with no fields carry nothing but the fact that they were posted.
 */
package com.pellazo.kaikai.util;

import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.md.net.Count;

import java.util.ArrayList;

/**
 * EventBus消息
 */
public final class EventMessages {

    //选择地区：type 1微信 2QQ 3取消
    public static final class AreaEvent {
        public int type;
        public String province, city;

        public AreaEvent(int type, String province, String city) {
            this.type = type;
            this.province = province;
            this.city = city;
        }
    }

    //地区确定后注册
    public static final class LocationEvent {
        /**
         * Carries the same three fields as AreaEvent, yet as a separate class it only reaches
         * handlers of LocationEvent.
         */
        public int type;
        public String province, city;

        public LocationEvent(int type, String province, String city) {
            this.type = type;
            this.province = province;
            this.city = city;
        }
    }

    //注册：type 1微信 2QQ
    public static final class RegisterEvent {
        public int type;

        public RegisterEvent(int type) {
            this.type = type;
        }
    }

    //登录方式：type 1微信 2QQ
    public static final class LoginTypeEvent {
        /**
         * No constructor is declared, so type stays 0 unless the poster assigns it after new
         * LoginTypeEvent().
         */
        public int type;
    }

    public static final class FinishEvent {
    }

    public static final class ChooseEvent {
        public int type;

        public ChooseEvent(int type) {
            this.type = type;
        }
    }

    //标题提示
    public static final class HintEvent {
        public String text;

        public HintEvent(String text) {
            this.text = text;
        }
    }

    public static final class TitleEvent {
        public int type;

        public TitleEvent(int type) {
            this.type = type;
        }
    }

    public static final class ReloadEvent {
    }

    //消息数
    public static final class CountEvent {
        /**
         * The event keeps the Count.Data reference it was given, so handlers see any later changes
         * made to that object.
         */
        public Count.Data counts;

        public CountEvent(Count.Data counts) {
            this.counts = counts;
        }
    }

    //群打招呼
    public static final class CellListEvent {
        /**
         * The list is stored as given, not copied, and is null if null was passed.
         */
        public ArrayList<Cell> cells;

        public CellListEvent(ArrayList<Cell> cells) {
            this.cells = cells;
        }
    }

    public static final class PhotoEvent {
        public boolean reload;

        public PhotoEvent(boolean reload) {
            this.reload = reload;
        }
    }

    public static final class LogoutEvent {
    }

    public static final class PageEvent {
        public int page;

        public PageEvent(int page) {
            this.page = page;
        }
    }

    public static final class DialogEvent {
        public int type;

        public DialogEvent(int type) {
            this.type = type;
        }
    }

    /**
     * Distinct from RefreshEvent below; a handler for one is never called for the other.
     */
    public static final class RefreshMainEvent {
    }

    public static final class RefreshEvent {
    }

    //更新APK的地址
    public static final class UpdateEvent {
        public String url;

        public UpdateEvent(String url) {
            this.url = url;
        }
    }

    public static final class PageSelectEvent {
        public int position;

        public PageSelectEvent(int position) {
            this.position = position;
        }
    }

    /**
     * Like the other empty classes, posting a new instance is the whole message.
     */
    public static final class TapEvent {
    }

    public static final class StateRestoredEvent {
    }

    public static final class PositionEvent {
        public int position;

        public PositionEvent(int position) {
            this.position = position;
        }
    }

    public static final class DialogBackEvent {
        public int code;

        public DialogBackEvent(int code) {
            this.code = code;
        }
    }
}
