/*
 * Generic list response whose rows are arrays. onDatas turns each row into a Cell using a column
 * layout chosen by the mode argument, from 0 to 10. The layouts differ, so the same column can
 * hold sex in one mode and pictures or a name in another. Each call rebuilds datas from data; with
 * no rows it returns the earlier list, which is null if none was ever built.
 */
package com.pellazo.kaikai.md.net;

import com.alibaba.fastjson.JSONArray;
import com.pellazo.kaikai.md.data.Cell;
import com.pellazo.kaikai.util.ImageUtils;

import java.util.ArrayList;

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
            int rowCount = data.size();
            if (rowCount > 0) {
                // A fresh list is built, replacing any earlier result.
                datas = new ArrayList<>(rowCount);
                for (int i = 0; i < rowCount; i++) {
                    Cell cell = new Cell();
                    JSONArray row = data.getJSONArray(i);
                    // Rows may be shorter than eight columns; only the columns present are read,
                    // and the missing ones leave their fields null.
                    int columnCount = row.size();
                    for (int j = 0; j < columnCount; j++) {
                        // Null cells are skipped and leave their Cell field null. Modes outside 0
                        // to 10 and columns past 7 set nothing.
                        if (row.get(j) != null) {
                            String value = row.get(j).toString();
                            // Example in mode 2: a row [u, p, r, t, c, n, s] gives uid u, imgs
                            // parsed from p, id r, time t, content c, name n, and sex from s.
                            switch (j) {
                                // uid
                                case 0:
                                    // Column 0 is the uid in every mode from 0 to 10. Because it
                                    // is read first, parsePics in a later column already sees the
                                    // uid.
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
                                            cell.uid = value;
                                            break;
                                    }
                                    break;
                                case 1:
                                    // Column 1 holds the sex code in modes 0, 1 and 4 to 9,
                                    // pictures in modes 2 and 10, and the name in mode 3.
                                    switch (mode) {
                                        case 0:
                                        case 1:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                            cell.sex = getSex(value);
                                            break;
                                        case 2:
                                        case 10:
                                            cell.imgs = ImageUtils.parsePics(value, cell.uid);
                                            break;
                                        case 3:
                                            cell.name = value;
                                            break;
                                    }
                                    break;
                                case 2:
                                    // Column 2 holds the age in most modes but the row id in mode
                                    // 2; mode 10 leaves it unused.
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
                                            cell.age = value;
                                            break;
                                        case 2:
                                            cell.id = value;
                                            break;
                                    }
                                    break;
                                case 3:
                                    // Column 3 varies most: pictures in modes 0, 1, 3 and 6 to 9,
                                    // time in mode 2, row id in modes 4 and 5, and sex in mode 10.
                                    switch (mode) {
                                        case 0:
                                        case 1:
                                        case 3:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                            // The picture string here is parsed with the uid taken
                                            // from column 0; that uid is null only if column 0 was
                                            // null.
                                            cell.imgs = ImageUtils.parsePics(value, cell.uid);
                                            break;
                                        case 2:
                                            cell.time = value;
                                            break;
                                        case 4:
                                        case 5:
                                            cell.id = value;
                                            break;
                                        case 10:
                                            cell.sex = getSex(value);
                                            break;
                                    }
                                    break;
                                case 4:
                                    // Column 4 holds content in modes 0 and 2, the row id in 1, 3
                                    // and 6 to 9, time in 4 and 5, and the name in 10.
                                    switch (mode) {
                                        case 0:
                                        case 2:
                                            cell.content = value;
                                            break;
                                        case 1:
                                        case 3:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                            cell.id = value;
                                            break;
                                        case 4:
                                        case 5:
                                            cell.time = value;
                                            break;
                                        case 10:
                                            cell.name = value;
                                            break;
                                    }
                                    break;
                                case 5:
                                    // Column 5 holds the name in modes 0 and 2, time in 1, 3 and 6
                                    // to 9, and the gift count in 4 and 5; mode 10 ignores it.
                                    switch (mode) {
                                        case 0:
                                        case 2:
                                            cell.name = value;
                                            break;
                                        case 1:
                                        case 3:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                            cell.time = value;
                                            break;
                                        case 4:
                                        case 5:
                                            // The only column turned into a number; every other
                                            // column stays a string.
                                            cell.gift = ImageUtils.parseInteger(value);
                                            break;
                                    }
                                    break;
                                case 6:
                                    // Column 6 holds play in mode 1, sex in 2, content in 3, the
                                    // name in 4 to 9, and age in 10; mode 0 ignores it.
                                    switch (mode) {
                                        case 1:
                                            cell.play = value;
                                            break;
                                        case 2:
                                            cell.sex = getSex(value);
                                            break;
                                        case 3:
                                            cell.content = value;
                                            break;
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                            cell.name = value;
                                            break;
                                        case 10:
                                            cell.age = value;
                                            break;
                                    }
                                    break;
                                case 7:
                                    // Column 7 is read only in mode 1, as the name, and in modes 4
                                    // and 5, as ignore.
                                    switch (mode) {
                                        case 1:
                                            cell.name = value;
                                            break;
                                        case 4:
                                        case 5:
                                            cell.ignore = value;
                                            break;
                                    }
                                    break;
                            }
                        }
                    }
                    // Every row yields one Cell, even when all of its columns were null or unused,
                    // so datas keeps the row count.
                    datas.add(cell);
                }
                datas.trimToSize();
            }
        }
        return datas;
    }

}
