/*
 * Static helpers that turn raw values into display text for the UI. The age helpers read one of
 * two string-array resources, chosen by the isWoman flag, and either find a position in it or
 * confirm a value against it. ProvinceChecker tests membership in a province array that it loads
 * once and then keeps in a static field. The other methods are fixed switch tables: server error
 * codes to messages, romanized city and province names to Chinese names, and a distance index to a
 * radius label. The cached province array is the only state the methods share, and none of them
 * needs calls in a set order.
 */
package com.pellazo.kaikai.util;

import android.content.Context;

import com.pellazo.kaikai.R;

/**
 * Holds no instance state; every member is static, and the nested checker keeps the only mutable
 * field.
 */
public final class Labels {


	/**
	 * Finds the position of age in the gender-specific age array, for use as a selection index.
	 * Matching uses equals, so it is exact and case-sensitive. A blank age, or one not in the
	 * array, yields 0, so a caller cannot tell a miss from a match on the first entry. Example:
	 * with an array {"18","19","20"}, age "20" stops the loop at i = 2 and returns 2, while "21"
	 * returns 0.
	 */
	public static int indexOfAge (String age, boolean isWoman, Context context) {
		int re = 0;
		// The resource array is read again on every call; unlike ProvinceChecker, nothing here
		// caches it.
		String[] ages = context.getResources().getStringArray(isWoman ? R.array.age_woman : R.array.age_man);
		// Skipping the loop on blank input keeps the default of 0 rather than searching the array
		// for a blank value.
		if (!StringUtils.isBlankString(age)) {
			for (int i = 0; i < ages.length; i++) {
				if (ages[i].equals(age)) {
					re = i;
					// Breaking here keeps the first match if the array holds the same entry twice.
					break;
				}
			}
		}
		return re;
	}


	/**
	 * Returns age itself when it is an exact entry of the gender-specific array, and otherwise the
	 * array's first entry, so the result is always a value the array contains. Example: with
	 * {"18","19"}, an input of "19" comes back unchanged, while "17" or a blank string gives "18".
	 */
	public static String findAge (String age, boolean isWoman, Context context) {
		String[] ages = context.getResources()
												   .getStringArray(isWoman ? R.array.age_woman : R.array.age_man);
		// Reading ages[0] before any check means the resource array must hold at least one entry,
		// or this line throws ArrayIndexOutOfBoundsException.
		String re = ages[0];
		if (!StringUtils.isBlankString(age)) {
			for (String entry : ages) {
				if (entry.equals(age)) {
					// age equals entry at this point, so returning either gives the same text.
					re = age;
					break;
				}
			}
		}
		return re;
	}


	/**
	 * Answers whether a string is an entry of the R.array.中国省份 resource, and loads that array
	 * lazily on first use.
	 */
	public static final class ProvinceChecker {
		/**
		 * Starts null and is filled on the first isProvince call; later calls reuse it and do not
		 * use their Context to load it again. Because it is public and static, any code can
		 * replace it, and setting it back to null makes the next call reload the resource.
		 */
		public static String[] provinces = null;

		/**
		 * Returns true only for an exact, case-sensitive match. A null pro gives false, because
		 * String.equals(null) is false. The Context must be non-null at least on the call that
		 * finds the cache empty.
		 */
		public static boolean isProvince (String pro, Context context) {
			boolean re = false;
			if (provinces == null) {
				provinces = context.getResources().getStringArray(R.array.中国省份);
			}
			// Linear scan over the cached array that stops at the first equal entry.
			for (String province : provinces) {
				if (province.equals(pro)) {
					re = true;
					break;
				}
			}
			return re;
		}
	}

	/**
	 * Maps a server error code to a Chinese message for display. Codes match exactly and
	 * case-sensitively, so "S1" has a case but "s1" falls to the default. A blank code and any
	 * unknown code both give the same text. Several codes share one message: e9 and e10, a1 and
	 * a2, ck4 and ck9, e4 and p2, and e7 and b5.
	 */
	public static String getErrorMessage (String eid) {
		// This empty value never reaches the caller, because every path through the switch,
		// including default, assigns re.
		String re = "";
		// Returning early keeps blank codes out of the switch; a switch on a null String would
		// throw NullPointerException.
		if (StringUtils.isBlankString(eid)) {
			return "请检查网络后重试";
		}
		switch (eid) {
			case "e0":
				re = "缺少必要的参数";
				break;
			case "e1":
				re = "传递的参数错误";
				break;
			case "e2":
				re = "sign参数漏传";
				break;
			case "e3":
				re = "sign校验失败";
				break;
			case "e4":
				re = "用户不存在";
				break;
			case "e5":
				re = "不是会员,不能操作";
				break;
			case "e6":
				re = "对方用户不存在";
				break;
			case "e7":
				re = "积分不够";
				break;
			case "e8":
				re = "私信内容不能为空";
				break;
			case "e9":
				re = "刷新参数异常";
				break;
			// e10 repeats the text of e9 as a separate literal, so editing one message does not
			// change the other.
			case "e10":
				re = "刷新参数异常";
				break;
			case "e110":
				re = "服务器网络异常";
				break;
			case "p1":
				re = "订单处理出错";
				break;
			case "p2":
				re = "用户不存在";
				break;
			case "pk1":
				re = "打招呼失败";
				break;
			case "g1":
				re = "请选择礼物";
				break;
			case "a1":
				re = "申请见面成功!";
				break;
			case "a2":
				re = "申请见面成功!";
				break;
			case "a3":
				re = "已经关注了";
				break;
			case "u1":
				re = "帐号被锁定";
				break;
			case "u2":
				re = "邮箱不存在或密码错误";
				break;
			case "u3":
				re = "邮箱地址无效";
				break;
			case "u4":
				re = "邮箱已被占用";
				break;
			case "u5":
				re = "用户当天已经签到过了";
				break;
			case "u6":
				re = "签到失败";
				break;
			case "u7":
				re = "头像数据不能为空";
				break;
			case "u8":
				re = "上传失败,服务器错误";
				break;
			case "ck0":
				re = "验证码发送成功";
				break;
			case "ck1":
				re = "手机验证功能关闭";
				break;
			case "ck2":
				re = "不是有效的手机号码";
				break;
			case "ck3":
				re = "参数异常";
				break;
			case "ck4":
				re = "验证码错误";
				break;
			case "ck5":
				re = "在有效时间内,请不要重复发送验证码";
				break;
			case "ck6":
				re = "手机已经验证";
				break;
			case "ck7":
				re = "发送验证码失败";
				break;
			case "ck8":
				re = "验证码已过期";
				break;
			case "ck9":
				re = "验证码错误";
				break;
			case "S1":
				re = "您的积分不足";
				break;
			case "S2":
				re = "钻石会员才能查看QQ(微信),您还不是钻石会员";
				break;
			case "S3":
				re = "查看用户错误";
				break;
			case "m1":
				re = "该广告今日已点击过";
				break;
			case "m2":
				re = "今日不能提现,每月31号才能提现";
				break;
			case "m3":
				re = "余额不足";
				break;
			case "m4":
				re = "金额小于100";
				break;
			case "m5":
				re = "提现资料没有填写";
				break;
			case "m6":
				re = "金额必须为100的整数倍";
				break;
			case "m7":
				re = "高级赚钱会员才可以提现";
				break;
			case "m8":
				re = "提现金额必须大于等于100元";
				break;
			case "m9":
				re = "软件故障,请2小时后再试";
				break;
			// These codes are matched as whole strings, not as numbers. "m10", for example,
			// matches none of m1, m100, m101 or m102 and falls to the default.
			case "m100":
				re = "没有传递app名称";
				break;
			case "m101":
				re = "未绑定微信";
				break;
			case "m102":
				re = "已经领取了测试1元红包";
				break;
			case "b0":
				re = "已经领取过话费";
				break;
			case "b2":
				re = "非包年，视频会员，今夜开房会员不能领取话费";
				break;
			case "b3":
				re = "请上传8张真实头像照片方可领取话费";
				break;
			case "b4":
				re = "连续登陆5天签到才能领取话费";
				break;
			case "b5":
				re = "积分不够";
				break;
			// Reached by any code without a case. For example, "b1" has none even though b0 and b2
			// to b5 do, so it gets this text.
			default:
				re = "请检查网络后重试";
				break;
		}
		return re;
	}

	/**
	 * Maps a romanized city or prefecture name to its Chinese name. The key must match a case
	 * label exactly, including capitals and spaces: "Beijing" gives 北京, while "beijing" or
	 * "Beijing " gives an empty string. There is no default branch, so every unknown name returns
	 * the empty string, the same as blank input.
	 */
	public static String getCityName (String city) {
		String re = "";
		if (StringUtils.isBlankString(city)) {
			return re;
		}
		// Some keys here, such as Beijing, Tianjin, Shanghai, Chongqing, Jilin and Hainan, are
		// also keys in getProvinceName. The same input can therefore succeed in both methods, and
		// which label it gets depends on the method the caller picks.
		switch (city) {
			case "Beijing":
				re = "北京";
				break;
			case "Tianjin":
				re = "天津";
				break;
			case "Shijiazhuang":
				re = "石家庄";
				break;
			case "Tangshan":
				re = "唐山";
				break;
			case "Qinhuangdao":
				re = "秦皇岛";
				break;
			case "Handan":
				re = "邯郸";
				break;
			case "Xingtai":
				re = "邢台";
				break;
			case "Baoding":
				re = "保定";
				break;
			case "Zhangjiakou":
				re = "张家口";
				break;
			case "Chengde":
				re = "承德";
				break;
			case "Cangzhou":
				re = "沧州";
				break;
			case "Langfang":
				re = "廊坊";
				break;
			case "Hengshui":
				re = "衡水";
				break;
			case "Taiyuan":
				re = "太原";
				break;
			case "Datong":
				re = "大同";
				break;
			case "Yangquan":
				re = "阳泉";
				break;
			case "Changzhi":
				re = "长治";
				break;
			case "Jincheng":
				re = "晋城";
				break;
			case "Shuozhou":
				re = "朔州";
				break;
			case "Jinzhong":
				re = "晋中";
				break;
			case "Yuncheng":
				re = "运城";
				break;
			case "Xinzhou":
				re = "忻州";
				break;
			case "Linfen":
				re = "临汾";
				break;
			case "Lvliang":
				re = "吕梁";
				break;
			case "Huhehaote":
				re = "呼和浩特";
				break;
			case "Baotou":
				re = "包头";
				break;
			case "Wuhai":
				re = "乌海";
				break;
			case "Chifeng":
				re = "赤峰";
				break;
			case "Tongliao":
				re = "通辽";
				break;
			case "Eerduosi":
				re = "鄂尔多斯";
				break;
			case "Hulunbeier":
				re = "呼伦贝尔";
				break;
			case "Bayannaoer":
				re = "巴彦淖尔";
				break;
			case "Wulanchabu":
				re = "乌兰察布";
				break;
			case "Xinganmeng":
				re = "兴安盟";
				break;
			case "Xilinguolemeng":
				re = "锡林郭勒盟";
				break;
			case "Alashanmeng":
				re = "阿拉善盟";
				break;
			case "Shenyang":
				re = "沈阳";
				break;
			case "Dalian":
				re = "大连";
				break;
			case "Anshan":
				re = "鞍山";
				break;
			case "Fushun":
				re = "抚顺";
				break;
			case "Benxi":
				re = "本溪";
				break;
			case "Dandong":
				re = "丹东";
				break;
			case "Jinzhou":
				re = "锦州";
				break;
			case "Yingkou":
				re = "营口";
				break;
			case "Fuxin":
				re = "阜新";
				break;
			case "Liaoyang":
				re = "辽阳";
				break;
			case "Panjin":
				re = "盘锦";
				break;
			case "Tieling":
				re = "铁岭";
				break;
			case "Chaoyang":
				re = "朝阳";
				break;
			case "Huludao":
				re = "葫芦岛";
				break;
			case "Changchun":
				re = "长春";
				break;
			case "Jilin":
				re = "吉林";
				break;
			case "Siping":
				re = "四平";
				break;
			case "Liaoyuan":
				re = "辽源";
				break;
			case "Tonghua":
				re = "通化";
				break;
			case "Baishan":
				re = "白山";
				break;
			case "Songyuan":
				re = "松原";
				break;
			case "Baicheng":
				re = "白城";
				break;
			case "Yanbian":
				re = "延边";
				break;
			case "Haerbin":
				re = "哈尔滨";
				break;
			case "Qiqihaer":
				re = "齐齐哈尔";
				break;
			case "Jixi":
				re = "鸡西";
				break;
			case "Hegang":
				re = "鹤岗";
				break;
			case "Shuangyashan":
				re = "双鸭山";
				break;
			case "Daqing":
				re = "大庆";
				break;
			case "Jiamusi":
				re = "佳木斯";
				break;
			case "Qitaihe":
				re = "七台河";
				break;
			case "Mudanjiang":
				re = "牡丹江";
				break;
			case "Heihe":
				re = "黑河";
				break;
			case "Suihua":
				re = "绥化";
				break;
			case "Daxinganling":
				re = "大兴安岭";
				break;
			case "Shanghai":
				re = "上海";
				break;
			case "Nanjing":
				re = "南京";
				break;
			case "Wuxi":
				re = "无锡";
				break;
			case "Xuzhou":
				re = "徐州";
				break;
			case "Changzhou":
				re = "常州";
				break;
			case "Nantong":
				re = "南通";
				break;
			case "Lianyungang":
				re = "连云港";
				break;
			case "Huaian":
				re = "淮安";
				break;
			case "Yancheng":
				re = "盐城";
				break;
			case "Yangzhou":
				re = "扬州";
				break;
			case "Zhenjiang":
				re = "镇江";
				break;
			case "Suqian":
				re = "宿迁";
				break;
			case "Hangzhou":
				re = "杭州";
				break;
			case "Ningbo":
				re = "宁波";
				break;
			case "Wenzhou":
				re = "温州";
				break;
			case "Jiaxing":
				re = "嘉兴";
				break;
			case "Huzhou":
				re = "湖州";
				break;
			case "Shaoxing":
				re = "绍兴";
				break;
			case "Jinhua":
				re = "金华";
				break;
			case "Quzhou":
				re = "衢州";
				break;
			case "Zhoushan":
				re = "舟山";
				break;
			case "Lishui":
				re = "丽水";
				break;
			case "Hefei":
				re = "合肥";
				break;
			case "Wuhu":
				re = "芜湖";
				break;
			case "Bengbu":
				re = "蚌埠";
				break;
			case "Huainan":
				re = "淮南";
				break;
			case "Maanshan":
				re = "马鞍山";
				break;
			case "Huaibei":
				re = "淮北";
				break;
			case "Tongling":
				re = "铜陵";
				break;
			case "Anqing":
				re = "安庆";
				break;
			case "Huangshan":
				re = "黄山";
				break;
			case "Chuzhou":
				re = "滁州";
				break;
			case "Fuyang":
				re = "阜阳";
				break;
			case "Chaohu":
				re = "巢湖";
				break;
			case "Luan":
				re = "六安";
				break;
			case "Haozhou":
				re = "亳州";
				break;
			case "Chizhou":
				re = "池州";
				break;
			case "Xuancheng":
				re = "宣城";
				break;
			case "Xiamen":
				re = "厦门";
				break;
			case "Putian":
				re = "莆田";
				break;
			case "Sanming":
				re = "三明";
				break;
			case "Quanzhou":
				re = "泉州";
				break;
			case "Zhangzhou":
				re = "漳州";
				break;
			case "Nanping":
				re = "南平";
				break;
			case "Longyan":
				re = "龙岩";
				break;
			case "Ningde":
				re = "宁德";
				break;
			case "Nanchang":
				re = "南昌";
				break;
			case "Jingdezhen":
				re = "景德镇";
				break;
			case "Pingxiang":
				re = "萍乡";
				break;
			case "Jiujiang":
				re = "九江";
				break;
			case "Xinyu":
				re = "新余";
				break;
			case "Yingtan":
				re = "鹰潭";
				break;
			case "Ganzhou":
				re = "赣州";
				break;
			case "Jian":
				re = "吉安";
				break;
			case "Shangrao":
				re = "上饶";
				break;
			case "Jinan":
				re = "济南";
				break;
			case "Qingdao":
				re = "青岛";
				break;
			case "Zibo":
				re = "淄博";
				break;
			case "Zaozhuang":
				re = "枣庄";
				break;
			case "Dongying":
				re = "东营";
				break;
			case "Yantai":
				re = "烟台";
				break;
			case "Weifang":
				re = "潍坊";
				break;
			case "Jining":
				re = "济宁";
				break;
			case "Taian":
				re = "泰安";
				break;
			case "Weihai":
				re = "威海";
				break;
			case "Rizhao":
				re = "日照";
				break;
			case "Laiwu":
				re = "莱芜";
				break;
			case "Linyi":
				re = "临沂";
				break;
			case "Dezhou":
				re = "德州";
				break;
			case "Liaocheng":
				re = "聊城";
				break;
			case "Binzhou":
				re = "滨州";
				break;
			case "Heze":
				re = "菏泽";
				break;
			case "Zhengzhou":
				re = "郑州";
				break;
			case "Kaifeng":
				re = "开封";
				break;
			case "Luoyang":
				re = "洛阳";
				break;
			case "Pingdingshan":
				re = "平顶山";
				break;
			case "Anyang":
				re = "安阳";
				break;
			case "Hebi":
				re = "鹤壁";
				break;
			case "Xinxiang":
				re = "新乡";
				break;
			case "Jiaozuo":
				re = "焦作";
				break;
			case "Puyang":
				re = "濮阳";
				break;
			case "Xuchang":
				re = "许昌";
				break;
			case "Luohe":
				re = "漯河";
				break;
			case "Sanmenxia":
				re = "三门峡";
				break;
			case "Nanyang":
				re = "南阳";
				break;
			case "Shangqiu":
				re = "商丘";
				break;
			case "Xinyang":
				re = "信阳";
				break;
			case "Zhoukou":
				re = "周口";
				break;
			case "Zhumadian":
				re = "驻马店";
				break;
			case "Wuhan":
				re = "武汉";
				break;
			case "Huangshi":
				re = "黄石";
				break;
			case "Shiyan":
				re = "十堰";
				break;
			case "Yichang":
				re = "宜昌";
				break;
			case "Xiangfan":
				re = "襄樊";
				break;
			case "Ezhou":
				re = "鄂州";
				break;
			case "Jingmen":
				re = "荆门";
				break;
			case "Xiaogan":
				re = "孝感";
				break;
			case "Jingzhou":
				re = "荆州";
				break;
			case "Huanggang":
				re = "黄冈";
				break;
			case "Xianning":
				re = "咸宁";
				break;
			case "Suizhou":
				re = "随州";
				break;
			case "Enshi":
				re = "恩施";
				break;
			case "Shennongjia":
				re = "神农架";
				break;
			case "Changsha":
				re = "长沙";
				break;
			case "Zhuzhou":
				re = "株洲";
				break;
			case "Xiangtan":
				re = "湘潭";
				break;
			case "Hengyang":
				re = "衡阳";
				break;
			case "Shaoyang":
				re = "邵阳";
				break;
			case "Yueyang":
				re = "岳阳";
				break;
			case "Changde":
				re = "常德";
				break;
			case "Zhangjiajie":
				re = "张家界";
				break;
			case "Yiyang":
				re = "益阳";
				break;
			case "Chenzhou":
				re = "郴州";
				break;
			case "Yongzhou":
				re = "永州";
				break;
			case "Huaihua":
				re = "怀化";
				break;
			case "Loudi":
				re = "娄底";
				break;
			case "Xiangxi":
				re = "湘西";
				break;
			case "Guangzhou":
				re = "广州";
				break;
			case "Shaoguan":
				re = "韶关";
				break;
			case "Shenzhen":
				re = "深圳";
				break;
			case "Zhuhai":
				re = "珠海";
				break;
			case "Shantou":
				re = "汕头";
				break;
			case "Foshan":
				re = "佛山";
				break;
			case "Jiangmen":
				re = "江门";
				break;
			case "Zhanjiang":
				re = "湛江";
				break;
			case "Maoming":
				re = "茂名";
				break;
			case "Zhaoqing":
				re = "肇庆";
				break;
			case "Huizhou":
				re = "惠州";
				break;
			case "Meizhou":
				re = "梅州";
				break;
			case "Shanwei":
				re = "汕尾";
				break;
			case "Heyuan":
				re = "河源";
				break;
			case "Yangjiang":
				re = "阳江";
				break;
			case "Qingyuan":
				re = "清远";
				break;
			case "Dongguan":
				re = "东莞";
				break;
			case "Zhongshan":
				re = "中山";
				break;
			case "Jieyang":
				re = "揭阳";
				break;
			case "Yunfu":
				re = "云浮";
				break;
			case "Nanning":
				re = "南宁";
				break;
			case "Liuzhou":
				re = "柳州";
				break;
			case "Guilin":
				re = "桂林";
				break;
			case "Wuzhou":
				re = "梧州";
				break;
			case "Beihai":
				re = "北海";
				break;
			case "Fangchenggang":
				re = "防城港";
				break;
			case "Qinzhou":
				re = "钦州";
				break;
			case "Guigang":
				re = "贵港";
				break;
			case "Baise":
				re = "百色";
				break;
			case "Hezhou":
				re = "贺州";
				break;
			case "Hechi":
				re = "河池";
				break;
			case "Laibin":
				re = "来宾";
				break;
			case "Chongzuo":
				re = "崇左";
				break;
			case "Haikou":
				re = "海口";
				break;
			case "Sanya":
				re = "三亚";
				break;
			case "Chongqing":
				re = "重庆";
				break;
			case "Chengdu":
				re = "成都";
				break;
			case "Zigong":
				re = "自贡";
				break;
			case "Panzhihua":
				re = "攀枝花";
				break;
			case "Luzhou":
				re = "泸州";
				break;
			case "Deyang":
				re = "德阳";
				break;
			case "Mianyang":
				re = "绵阳";
				break;
			case "Guangyuan":
				re = "广元";
				break;
			case "Suining":
				re = "遂宁";
				break;
			case "Neijiang":
				re = "内江";
				break;
			case "Leshan":
				re = "乐山";
				break;
			case "Nanchong":
				re = "南充";
				break;
			case "Meishan":
				re = "眉山";
				break;
			case "Yibin":
				re = "宜宾";
				break;
			case "Guangan":
				re = "广安";
				break;
			case "Dazhou":
				re = "达州";
				break;
			case "Yaan":
				re = "雅安";
				break;
			case "Bazhong":
				re = "巴中";
				break;
			case "Ziyang":
				re = "资阳";
				break;
			case "Aba":
				re = "阿坝";
				break;
			case "Ganzi":
				re = "甘孜";
				break;
			case "Liangshan":
				re = "凉山";
				break;
			case "Guiyang":
				re = "贵阳";
				break;
			case "Liupanshui":
				re = "六盘水";
				break;
			case "Zunyi":
				re = "遵义";
				break;
			case "Anshun":
				re = "安顺";
				break;
			case "Tongren":
				re = "铜仁";
				break;
			case "Qianxinan":
				re = "黔西南";
				break;
			case "Bijie":
				re = "毕节";
				break;
			case "Qiandongnan":
				re = "黔东南";
				break;
			case "Qiannan":
				re = "黔南";
				break;
			case "Kunming":
				re = "昆明";
				break;
			case "Qujing":
				re = "曲靖";
				break;
			case "Yuxi":
				re = "玉溪";
				break;
			case "Baoshan":
				re = "保山";
				break;
			case "Shaotong":
				re = "昭通";
				break;
			case "Lijiang":
				re = "丽江";
				break;
			case "Simao":
				re = "思茅";
				break;
			case "Lincang":
				re = "临沧";
				break;
			case "Chuxiong":
				re = "楚雄";
				break;
			case "Honghe":
				re = "红河";
				break;
			case "Wenshan":
				re = "文山";
				break;
			case "Xishuangbanna":
				re = "西双版纳";
				break;
			case "Dali":
				re = "大理";
				break;
			case "Dehong":
				re = "德宏";
				break;
			case "Nujiang":
				re = "怒江";
				break;
			case "Diqing":
				re = "迪庆";
				break;
			case "Lasa":
				re = "拉萨";
				break;
			case "Changdu":
				re = "昌都";
				break;
			case "Shannan":
				re = "山南";
				break;
			case "Rikaze":
				re = "日喀则";
				break;
			case "Naqu":
				re = "那曲";
				break;
			case "Ali":
				re = "阿里";
				break;
			case "Linzhi":
				re = "林芝";
				break;
			case "Xian":
				re = "西安";
				break;
			case "Tongchuan":
				re = "铜川";
				break;
			case "Baoji":
				re = "宝鸡";
				break;
			case "Xianyang":
				re = "咸阳";
				break;
			case "Weinan":
				re = "渭南";
				break;
			case "Yanan":
				re = "延安";
				break;
			case "Hanzhong":
				re = "汉中";
				break;
			case "Ankang":
				re = "安康";
				break;
			case "Shangluo":
				re = "商洛";
				break;
			case "Lanzhou":
				re = "兰州";
				break;
			case "Jiayuguan":
				re = "嘉峪关";
				break;
			case "Jinchang":
				re = "金昌";
				break;
			case "Baiyin":
				re = "白银";
				break;
			case "Tianshui":
				re = "天水";
				break;
			case "Weiwu":
				re = "武威";
				break;
			case "Zhangye":
				re = "张掖";
				break;
			case "Pingliang":
				re = "平凉";
				break;
			case "Jiuquan":
				re = "酒泉";
				break;
			case "Qingyang":
				re = "庆阳";
				break;
			case "Dingxi":
				re = "定西";
				break;
			case "Longnan":
				re = "陇南";
				break;
			case "Linxia":
				re = "临夏";
				break;
			case "Gannan":
				re = "甘南";
				break;
			case "Xining":
				re = "西宁";
				break;
			case "Haidong":
				re = "海东";
				break;
			case "Haibei":
				re = "海北";
				break;
			case "Huangnan":
				re = "黄南";
				break;
			case "Hainan":
				re = "海南";
				break;
			case "Guoluo":
				re = "果洛";
				break;
			case "Yushu":
				re = "玉树";
				break;
			case "Haixi":
				re = "海西";
				break;
			case "Yinchuan":
				re = "银川";
				break;
			case "Shizuishan":
				re = "石嘴山";
				break;
			case "Wuzhong":
				re = "吴忠";
				break;
			case "Guyuan":
				re = "固原";
				break;
			case "Zhongwei":
				re = "中卫";
				break;
			case "Wulumuqi":
				re = "乌鲁木齐";
				break;
			case "Kelamayi":
				re = "克拉玛依";
				break;
			case "Tulufan":
				re = "吐鲁番";
				break;
			case "Hami":
				re = "哈密";
				break;
			case "Changji":
				re = "昌吉";
				break;
			case "Boertala":
				re = "博尔塔拉";
				break;
			case "Bayinguoleng":
				re = "巴音郭楞";
				break;
			case "Akesu":
				re = "阿克苏";
				break;
			case "Kezilesu":
				re = "克孜勒苏";
				break;
			case "Kashi":
				re = "喀什";
				break;
			case "Hetian":
				re = "和田";
				break;
			case "Yili":
				re = "伊犁";
				break;
			case "Tacheng":
				re = "塔城";
				break;
			case "Aletai":
				re = "阿勒泰";
				break;
			case "Shihezi":
				re = "石河子";
				break;
			case "Alaer":
				re = "阿拉尔";
				break;
			case "Tumushuke":
				re = "图木舒克";
				break;
			case "Wujiaqu":
				re = "五家渠";
				break;
		}
		// re is still the empty string here when no case matched.
		return re;
	}

	/**
	 * Works like getCityName but over province-level keys. Blank or unknown input yields an empty
	 * string, and matching is exact and case-sensitive, so "Hebei" gives 河北 but "HEBEI" gives "".
	 */
	public static String getProvinceName (String pro) {
		String name = "";
		if (StringUtils.isBlankString(pro)) {
			return name;
		}
		// This table is separate from the array ProvinceChecker loads. A name accepted here is not
		// checked against that resource, and the resource is not checked against this table.
		switch (pro) {
			case "Beijing":
				name = "北京";
				break;
			case "Tianjin":
				name = "天津";
				break;
			case "Hebei":
				name = "河北";
				break;
			case "Neimenggu":
				name = "内蒙古";
				break;
			case "Liaoning":
				name = "辽宁";
				break;
			case "Jilin":
				name = "吉林";
				break;
			case "Heilongjiang":
				name = "黑龙江";
				break;
			case "Shanghai":
				name = "上海";
				break;
			case "Jiangsu":
				name = "江苏";
				break;
			case "Zhejiang":
				name = "浙江";
				break;
			case "Anhui":
				name = "安徽";
				break;
			case "Fujian":
				name = "福建";
				break;
			case "Jiangxi":
				name = "江西";
				break;
			case "Shandong":
				name = "山东";
				break;
			case "Henan":
				name = "河南";
				break;
			case "Hubei":
				name = "湖北";
				break;
			case "Hunan":
				name = "湖南";
				break;
			case "Guangdong":
				name = "广东";
				break;
			case "Guangxi":
				name = "广西";
				break;
			case "Hainan":
				name = "海南";
				break;
			case "Chongqing":
				name = "重庆";
				break;
			case "Sichuan":
				name = "四川";
				break;
			case "Guizhou":
				name = "贵州";
				break;
			case "Yunnan":
				name = "云南";
				break;
			case "Xizang":
				name = "西藏";
				break;
			case "Gansu":
				name = "甘肃";
				break;
			case "Qinghai":
				name = "青海";
				break;
			case "Ningxia":
				name = "宁夏";
				break;
			case "Xinjiang":
				name = "新疆";
				break;
		}
		// With no default branch, name stays empty for any key not listed above.
		return name;
	}

	/**
	 * Turns a distance-filter index into a radius label. Indexes 0 through 8 pick radii that grow
	 * from 300 metres to 10 kilometres. Every other int, including 9, larger values and negatives,
	 * gets the 15-kilometre label. Example: index 3 gives the 1-kilometre label, and index -1 or
	 * 12 gives the 15-kilometre one.
	 */
	public static String getDistanceText (int index) {
		// txt has no initial value; the compiler accepts the later return only because every
		// branch, default included, assigns it.
		String txt;
		switch (index) {
			case 0:
				txt = "300米内";
				break;
			case 1:
				txt = "500米内";
				break;
			case 2:
				txt = "800米内";
				break;
			case 3:
				txt = "1公里内";
				break;
			case 4:
				txt = "2公里内";
				break;
			case 5:
				txt = "3公里内";
				break;
			case 6:
				txt = "5公里内";
				break;
			case 7:
				txt = "8公里内";
				break;
			case 8:
				txt = "10公里内";
				break;
			// Catches index 9 and above as well as negatives, so the widest radius also serves as
			// the fallback for out-of-range input.
			default:
				txt = "15公里内";
				break;
		}
		return txt;
	}

}
