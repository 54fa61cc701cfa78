package com.pellazo.kaikai.md.net;

import com.alibaba.fastjson.JSONArray;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.util.ImageUtils;

import java.util.ArrayList;

/**
 * Each row is a positional JSON array whose column meanings depend on the list mode (0–10).
 */
public final class CellBag extends Base {

    public JSONArray data;
    public ArrayList<Cell> datas;

    //输入2输出女，输入其他输出男
    public String getSex(String content) {
        return "2".equals(content) ? "女" : "男";
    }

    //按列表类型把每行数组的各列填入Cell
    public ArrayList<Cell> onDatas(int mode) {
        if (data != null) {
            int lengthA = data.size();
            if (lengthA > 0) {
                datas = new ArrayList<>(lengthA);
                // Layouts by mode: 0 uid,sex,age,pics,content,name; 1
                // uid,sex,age,pics,id,time,play,name; 2 uid,pics,id,time,content,name,sex; 3
                // uid,name,age,pics,id,time,content; 4–5 uid,sex,age,id,time,gift,name,ignore; 6–9
                // uid,sex,age,pics,id,time,name; 10 uid,pics,-,sex,name,-,age.
                for (int i = 0; i < lengthA; i++) {
                    Cell temp = new Cell();
                    JSONArray tempData = data.getJSONArray(i);
                    int lengthB = tempData.size();
                    // Columns run in ascending order, so uid from column 0 is set before any
                    // picture column passes it to parsePics; a null column 0 leaves it null.
                    for (int j = 0; j < lengthB; j++) {
                        if (tempData.get(j) != null) {
                            // Non-string cells are stored via toString, so numbers become their
                            // decimal text.
                            String tempCell = tempData.get(j).toString();
                            switch (j) {
                                // uid
                                case 0:
                                    // Every mode 0–10 keeps column 0 as uid.
                                    switch (mode) {
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                            temp.uid = tempCell;
                                            break;
                                    }
                                    break;
                                case 1:
                                    // Column 1 is the sex code in most modes, so it goes through
                                    // getSex; modes 2 and 10 carry pictures here instead.
                                    switch (mode) {
                                        case 0:
                                        case 1:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                            temp.sex = getSex(tempCell);
                                            break;
                                        case 2:
                                        case 10:
                                            temp.imgs = ImageUtils.parsePics(tempCell, temp.uid);
                                            break;
                                        case 3:
                                            temp.name = tempCell;
                                            break;
                                    }
                                    break;
                                case 2:
                                    // Mode 10 ignores column 2.
                                    switch (mode) {
                                        case 0:
                                        case 1:
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                            temp.age = tempCell;
                                            break;
                                        case 2:
                                            temp.id = tempCell;
                                            break;
                                    }
                                    break;
                                case 3:
                                    switch (mode) {
                                        case 0:
                                        case 1:
                                        case 3:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                            temp.imgs = ImageUtils.parsePics(tempCell, temp.uid);
                                            break;
                                        case 2:
                                            temp.time = tempCell;
                                            break;
                                        case 4:
                                        case 5:
                                            temp.id = tempCell;
                                            break;
                                        case 10:
                                            temp.sex = getSex(tempCell);
                                            break;
                                    }
                                    break;
                                case 4:
                                    switch (mode) {
                                        case 0:
                                        case 2:
                                            temp.content = tempCell;
                                            break;
                                        case 1:
                                        case 3:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                            temp.id = tempCell;
                                            break;
                                        case 4:
                                        case 5:
                                            temp.time = tempCell;
                                            break;
                                        case 10:
                                            temp.name = tempCell;
                                            break;
                                    }
                                    break;
                                case 5:
                                    // Modes 3, 6–9 and 10 ignore column 5.
                                    switch (mode) {
                                        case 0:
                                        case 2:
                                            temp.name = tempCell;
                                            break;
                                        case 1:
                                        case 3:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                            temp.time = tempCell;
                                            break;
                                        case 4:
                                        case 5:
                                            temp.gift = ImageUtils.parseInteger(tempCell);
                                            break;
                                    }
                                    break;
                                case 6:
                                    // Mode 0 ignores column 6.
                                    switch (mode) {
                                        case 1:
                                            temp.play = tempCell;
                                            break;
                                        case 2:
                                            temp.sex = getSex(tempCell);
                                            break;
                                        case 3:
                                            temp.content = tempCell;
                                            break;
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                            temp.name = tempCell;
                                            break;
                                        case 10:
                                            temp.age = tempCell;
                                            break;
                                    }
                                    break;
                                case 7:
                                    // Only modes 1, 4 and 5 use column 7.
                                    switch (mode) {
                                        case 1:
                                            temp.name = tempCell;
                                            break;
                                        case 4:
                                        case 5:
                                            temp.ignore = tempCell;
                                            break;
                                    }
                                    break;
                            }
                        }
                    }
                    // A row is added even when all its cells were null, so datas has exactly one
                    // Cell per row.
                    datas.add(temp);
                }
                datas.trimToSize();
            }
        }
        return datas;
    }

}
