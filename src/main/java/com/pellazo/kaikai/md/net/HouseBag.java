package com.pellazo.kaikai.md.net;

import com.alibaba.fastjson.JSONArray;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.util.ImageUtils;

import java.util.ArrayList;

/**
 * Rows are positional JSON arrays: uid, sex, age, pictures, time.
 */
public final class HouseBag extends Base {

    public JSONArray data;
    public ArrayList<Cell> datas;

    //输入2返回“女”，否则返回“男”
    public String getSex(String content) {
        return "2".equals(content) ? "女" : "男";
    }

    //把每行数组的各列填入Cell
    public ArrayList<Cell> onDatas() {
        if (data == null) {
            return datas;
        }
        int lengthA = data.size();
        if (lengthA <= 0) {
            return datas;
        }
        datas = new ArrayList<>(lengthA);
        for (int i = 0; i < lengthA; i++) {
            Cell temp = new Cell();
            JSONArray tempData = data.getJSONArray(i);
            int lengthB = tempData.size();
            for (int j = 0; j < lengthB; j++) {
                if (tempData.get(j) != null) {
                    String tempCell = tempData.get(j).toString();
                    // Column 0 is read before column 3, so parsePics receives the row's uid.
                    switch (j) {
                        case 0:
                            temp.uid = tempCell;
                            break;
                        case 1:
                            temp.sex = getSex(tempCell);
                            break;
                        case 2:
                            temp.age = tempCell;
                            break;
                        case 3:
                            temp.imgs = ImageUtils.parsePics(tempCell, temp.uid);
                            break;
                        case 4:
                            temp.time = tempCell;
                            break;
                    }
                }
            }
            // A row is added even if every cell was null.
            datas.add(temp);
        }
        datas.trimToSize();
        return datas;
    }

}
