/*
 * List response whose rows are arrays in a fixed column order: uid, sex code, age, picture string
 * and time in columns 0 to 4. onDatas copies each row into a new Cell.
 */
package com.pellazo.kaikai.md.net;

import com.alibaba.fastjson.JSONArray;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.util.ImageUtils;

import java.util.ArrayList;

public final class HouseBag extends Base {

    public JSONArray data;
    public ArrayList<Cell> datas;

    //输入2返回“女”，否则返回“男”
    public String getSex(String content) {
        return "2".equals(content) ? "女" : "男";
    }

    //把每行数组的各列填入Cell
    public ArrayList<Cell> onDatas() {
        // With no data or no rows, the earlier datas is returned unchanged, which is null if it
        // was never filled.
        if (data == null) {
            return datas;
        }
        int rowCount = data.size();
        if (rowCount <= 0) {
            return datas;
        }
        datas = new ArrayList<>(rowCount);
        for (int i = 0; i < rowCount; i++) {
            Cell cell = new Cell();
            JSONArray row = data.getJSONArray(i);
            int columnCount = row.size();
            for (int j = 0; j < columnCount; j++) {
                // Null columns are skipped and leave their Cell field null; columns past 4 are
                // ignored.
                if (row.get(j) != null) {
                    String value = row.get(j).toString();
                    switch (j) {
                        case 0:
                            cell.uid = value;
                            break;
                        case 1:
                            cell.sex = getSex(value);
                            break;
                        case 2:
                            cell.age = value;
                            break;
                        case 3:
                            // Column 0 is read before column 3, so cell.uid is already set when
                            // the pictures are parsed.
                            cell.imgs = ImageUtils.parsePics(value, cell.uid);
                            break;
                        case 4:
                            cell.time = value;
                            break;
                    }
                }
            }
            datas.add(cell);
        }
        datas.trimToSize();
        return datas;
    }

}
