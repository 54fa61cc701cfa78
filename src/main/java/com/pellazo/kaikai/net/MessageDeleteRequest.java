/*
 * Builds a signed delete or ignore request for one list entry. type uses the module numbering of
 * CellListRequest, and each type picks its own action and parameters. The caller either supplies
 * the message id or lets the session friend's main be used.
 */
package com.pellazo.kaikai.net;

import com.pellazo.kaikai.AppSession;
import com.pellazo.kaikai.md.net.Base;
import com.pellazo.kaikai.net.base.EmptyResponseListener;
import com.pellazo.kaikai.net.base.SignedRequest;

public final class MessageDeleteRequest extends SignedRequest<Base> {

    /**
     * 第一个是模块（1戳我列表2邮箱3已发邮件4、5礼物6、7心动列表8、9索取列表），
     * 消息ID取当前目标的main
     *
     * @param type 1模块
     * @param host 回调处理
     */
    public MessageDeleteRequest(int type, EmptyResponseListener<Base> host) {
        // Delegates with the current friend's main as the message id.
        this(type, AppSession.getInstance().friend.main, host);
    }

    /**
     * 第二个是消息ID。
     *
     * @param type      1模块
     * @param messageId 2消息ID
     * @param host      回调处理
     */
    public MessageDeleteRequest(int type, String messageId, EmptyResponseListener<Base> host) {
        super("http://api2.dating.example/message.php?", Base.class, host, host);
        switch (type) {
            case 1:
                super.values = new String[]{"pokedel", messageId, AppSession.getInstance().getPerson().uid};
                super.keys = new String[]{"ac", "id", "uid"};
                break;
            case 2:
                super.values = new String[]{"mail_del", AppSession.getInstance().getPerson().uid, "1", messageId};
                super.keys = new String[]{"ac", "uid", "type", "mid"};
                break;
            case 3:
                super.values = new String[]{"sendmail_del", AppSession.getInstance().getPerson().uid, messageId};
                super.keys = new String[]{"ac", "uid", "mid"};
                break;
            case 4:
                // Gift deletions put the friend's id under uid, not the current person's. They use
                // type "1" for received gifts and "2" for sent ones.
                super.values = new String[]{"gift_del", AppSession.getInstance().friend.id, "1", messageId};
                super.keys = new String[]{"ac", "uid", "type", "gid"};
                break;
            case 5:
                super.values = new String[]{"gift_del", AppSession.getInstance().friend.id, "2", messageId};
                super.keys = new String[]{"ac", "uid", "type", "gid"};
                break;
            case 6:
                // Attention types 6 and 7 ignore messageId and target the friend by tuid. Type 6
                // sends "2" and type 7 sends "1", matching the dynamic codes CellListRequest uses
                // for those lists.
                super.values = new String[]{"attention_del", AppSession.getInstance().getPerson().uid,
                        AppSession.getInstance().friend.id, "2"};
                super.keys = new String[]{"ac", "uid", "tuid", "type"};
                break;
            case 7:
                super.values = new String[]{"attention_del", AppSession.getInstance().getPerson().uid,
                        AppSession.getInstance().friend.id, "1"};
                super.keys = new String[]{"ac", "uid", "tuid", "type"};
                break;
            case 8:
                super.values = new String[]{"ask_ignore", AppSession.getInstance().getPerson().uid, "1", messageId};
                super.keys = new String[]{"ac", "uid", "type", "atten_id"};
                break;
            case 9:
                // Type 9 also ignores messageId and sends the friend's id as tuid, while type 8
                // sends messageId as atten_id.
                super.values = new String[]{"ask_ignore", AppSession.getInstance().getPerson().uid, "2",
                        AppSession.getInstance().friend.id};
                super.keys = new String[]{"ac", "uid", "type", "tuid"};
                break;
        }
        // A type outside 1 to 9 matches no case, so keys and values are not assigned here before
        // prepare runs.
        prepare();
    }
}
