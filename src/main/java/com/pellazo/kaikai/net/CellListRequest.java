/*
 * Builds one signed page request for a message or user list chosen by module. Module 0 goes to the
 * user script and every other value goes to the message script. A first switch derives the action
 * name, a type code and a refresh flag. A second switch decides which of them are sent, always
 * with a page size of 15.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.CellBag;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class CellListRequest extends SignedRequest<CellBag> {

    /**
     * 获取列表数据
     *
     * @param loadOne true until lists 0, 1, 2, 4, 6, 8 and 9 have loaded once
     * @param loadTwo true until lists 3, 5 and 7 have loaded once
     * @param page    正数第几页，恒定15条
     * @param module  0在线，1戳我，2邮箱，3已发邮件，4收礼，5送礼，6心动，7愿为，8、9索取。不包括推荐
     * @param host    回调控制
     */
    public CellListRequest(boolean loadOne, boolean loadTwo, int page, int module, EmptyResponseListener<CellBag> host) {
        super(module == 0 ? "http://api2.dating.example/user.php?" : "http://api2.dating.example/message.php?",
                CellBag.class, host, host);
        String ac, refresh, dynamic;
        switch (module) {
            case 0: //在线
                ac = "online";
                dynamic = "1";
                // refresh is "1" only on page 1 while the flag for this list is still false. For
                // example, module 0 on page 1 with loadOne false gives "1", while page 2 or
                // loadOne true gives "0".
                refresh = page == 1 && !loadOne ? "1" : "0";
                break;
            case 1: //戳我
                ac = "pokelist";
                dynamic = "1";
                refresh = page == 1 && !loadOne ? "1" : "0";
                break;
            case 2: //邮箱
                ac = "mail_list";
                dynamic = "1";
                refresh = page == 1 && !loadOne ? "1" : "0";
                break;
            case 3: //已发邮件
                ac = "sendmail_list";
                // Modules 3, 5 and 7 test loadTwo instead of loadOne.
                dynamic = "";
                refresh = page == 1 && !loadTwo ? "1" : "0";
                break;
            case 4: //收礼
                ac = "gift_list";
                dynamic = "1";
                refresh = page == 1 && !loadOne ? "1" : "0";
                break;
            case 5: //送礼
                ac = "gift_list";
                dynamic = "2";
                refresh = page == 1 && !loadTwo ? "1" : "0";
                break;
            case 6: //心动
                ac = "attentionlist";
                dynamic = "2";
                refresh = page == 1 && !loadOne ? "1" : "0";
                break;
            case 7: //愿为
                ac = "attentionlist";
                dynamic = "1";
                refresh = page == 1 && !loadTwo ? "1" : "0";
                break;
            case 8: //索取，type 1
                ac = "ask_list";
                dynamic = "1";
                refresh = page == 1 && !loadOne ? "1" : "0";
                break;
            case 9: //索取，type 2
                ac = "ask_list";
                dynamic = "2";
                refresh = page == 1 && !loadOne ? "1" : "0";
                break;
            default: //未知
                // Any module outside 0 to 9 takes module 0's values, but it still uses the message
                // script chosen above.
                ac = "online";
                dynamic = "1";
                refresh = page == 1 && !loadOne ? "1" : "0";
                break;
        }
        // Only module 0 and unknown modules reach the default branch, so the computed refresh is
        // sent only there; modules 1 to 9 send refresh "0".
        switch (module) {
            case 1: //戳我
            case 2: //邮箱
            case 3: //已发邮件
                // Modules 1 to 3 send no type, so the dynamic value set for them does not reach
                // the request.
                super.values = new String[]{ac, AppSession.getInstance().getPerson().uid, "0", String.valueOf(page),
                        String.valueOf(15)};
                super.keys = new String[]{"ac", "uid", "refresh", "page", "size"};
                break;
            case 4: //收礼
            case 5: //送礼
            case 6: //心动
            case 7: //愿为
            case 8: //索取
            case 9: //索取
                // Here dynamic becomes the type parameter; for example, module 5 sends ac
                // gift_list with type "2".
                super.values = new String[]{ac, AppSession.getInstance().getPerson().uid, dynamic, "0",
                        String.valueOf(page), String.valueOf(15)};
                super.keys = new String[]{"ac", "uid", "type", "refresh", "page", "size"};
                break;
            default:
                super.values = new String[]{ac, AppSession.getInstance().getPerson().uid, refresh, String.valueOf(page),
                        String.valueOf(15)};
                super.keys = new String[]{"ac", "uid", "refresh", "page", "size"};
                break;
        }
        prepare();
    }
}
