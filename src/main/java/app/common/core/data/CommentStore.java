/*
 * Setter-based contract that loads comment data from text fields, an index, a JSONArray or a goods
 * list, and serializes it back through toJson.
 */
package app.common.core.data;

import cysatix.talroto.uebuebhtuebs.bean.GoodsProfitParcel;

import java.util.List;

import org.json.JSONArray;

public interface CommentStore {
    void setMessage(String message);

    void setIndex(int index);

    void setTitle(String title);

    void setJsonData(JSONArray jsonDataList);

    JSONArray toJson();

    void setGoodsList(List<GoodsProfitParcel> goodsList);
}
