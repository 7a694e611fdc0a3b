/*
 * Builds the request body {"list": {"list_id": …, "product_id": …}} that pairs a list with a
 * product. The two ids can only be given through the constructor, which creates the nested object.
 * Both ids then stay fixed, as the inner class has getters only.
 */
package com.evderia.thinkdirtyapp.model.rest.lists;

import com.google.gson.annotations.SerializedName;

public class ListProduct {

    @SerializedName("list")
    private ListProductParams listProductParams;

    public ListProduct(Long listId, Long productId) {
        this.listProductParams = new ListProductParams(listId, productId);
    }

    public ListProductParams getAddListParams() {
        return listProductParams;
    }

    public class ListProductParams{

        @SerializedName("list_id")
        private Long listId;

        @SerializedName("product_id")
        private Long productId;

        public ListProductParams(Long listId, Long productId){
            this.listId = listId;
            this.productId = productId;
        }

        public Long getListId() {
            return listId;
        }

        public Long getProductId() {
            return productId;
        }
    }
}
