/*
 * Price list response with item and money arrays for each category, left as raw fastjson arrays.
 */
package com.pellazo.kaikai.md.net;

import com.alibaba.fastjson.JSONArray;

public final class PayList extends Base {

    public Data data;

    //专属、视频、住房、积分的项目和价格
    public final class Data {
        public String zq_state, zq_money;
        public JSONArray vip_item, vip_money, video_item, video_money,
                score_item, score_money, house_item, house_money;
    }

}
