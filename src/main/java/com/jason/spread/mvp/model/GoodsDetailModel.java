/*
 * Loads a product's detail for a numeric stock id. The id goes as a string under miniShopStockId
 * to product/getProductDetailForCustomer. On a "200" code the GoodsDetailBean data goes to the
 * caller's success.
 */
package com.jason.spread.mvp.model;

import com.google.gson.Gson;
import com.jason.spread.bean.GoodsDetailBean;
import com.jason.spread.listener.ObjectListener;
import com.jason.spread.mvp.model.impl.GoodsDetailModelImpl;
import com.jason.spread.utils.net.BaseRequest;

import java.util.HashMap;

public class GoodsDetailModel implements GoodsDetailModelImpl {

    @Override
    public void getGoodsDetail(int stockId,final ObjectListener objectListener) {
        HashMap<String, String> map = new HashMap<>();
        // The request map holds only strings, so String.valueOf turns a stock id such as 42 into
        // "42".
        map.put("miniShopStockId",String.valueOf(stockId));
        BaseRequest.post(map, "product/getProductDetailForCustomer", new ObjectListener() {
            @Override
            public void success(Object object) {
                GoodsDetailBean bean = new Gson().fromJson(object.toString(),GoodsDetailBean.class);
                // getError() is dereferenced directly, so the reply must contain an error field
                // for either branch to be reached.
                if(bean.getError().equals("200")){
                    objectListener.success(bean.getData());
                }else{
                    objectListener.failed(bean.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                objectListener.failed(msg);
            }
        });
    }

}
