/*
 * Supplies a built-in set of three product lists by parsing an embedded JSON array with Gson, with
 * no network or database access. The array is held in a private companion-object string, and
 * getDefaultUserList deserializes it on every call, so each caller gets its own newly built
 * List<Lists>. The entries carry list_id 0, 1 and 2 in that order and all share one user_id.
 */
package com.evderia.thinkdirtyapp.defaultUser

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evderia.thinkdirtyapp.model.rest.lists.Lists

class DefaultUserList {
    companion object {
        /**
         * Keys must match the serialized names of the fields in Lists. Gson skips keys that have
         * no matching field and leaves fields that have no key unset, so a rename on either side
         * fails quietly instead of raising an error. products_count is stored separately from
         * product_images and is not derived from it: the first entry claims 10 products but holds
         * only 3 image strings.
         */
        private val userListJson = "[\n" +
                "    {\n" +
                "        \"id\": 2272867,\n" +
                "        \"list_id\": 0,\n" +
                "        \"name\": \"My Bathroom Shelf\",\n" +
                "        \"user_id\": 745690,\n" +
                "        \"updated_at\": \"2017-07-24T23:45:26-04:00\",\n" +
                "        \"created_at\": \"2017-07-24T23:45:26-04:00\",\n" +
                "        \"rating\": 0,\n" +
                "        \"products_count\": 10,\n" +
                "        \"product_images\": [\n" +
                "            \"https://media.example/uploads/product/image/47114/Grown_Alchemist_Gentle_Gel_Cleanser.png\",\n" +
                "            \"https://media.example/uploads/product/image/36370/Mask-FaceLift_A.jpg\",\n" +
                "            \"https://media.example/uploads/product/image/43158/Webp.net-resizeimage__11_.jpg\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": 2272868,\n" +
                "        \"list_id\": 1,\n" +
                "        \"name\": \"Dirty Products\",\n" +
                "        \"user_id\": 745690,\n" +
                "        \"updated_at\": \"2017-07-24T23:45:26-04:00\",\n" +
                "        \"created_at\": \"2017-07-24T23:45:26-04:00\",\n" +
                "        \"rating\": 8,\n" +
                "        \"products_count\": 13,\n" +
                "        \"product_images\": [\n" +
                "            \"https://media.example/uploads/product/image/48544/u_3614270455766_01.jpg\",\n" +
                "            \"https://media.example/uploads/product/image/13668/Head___Shoulders_Head___Shoulders_Shampoo_-_Green_Apple.jpeg\",\n" +
                "            \"https://media.example/uploads/product/image/5512/Softsoap_Pampered_Hands_Radiant_Raspberry_Hand_Soap.jpeg\"\n" +
                "        ]\n" +
                "    },\n" +
                "    {\n" +
                "        \"id\": 2272869,\n" +
                "        \"list_id\": 2,\n" +
                "        \"name\": \"Clean Products\",\n" +
                "        \"user_id\": 745690,\n" +
                "        \"updated_at\": \"2017-07-24T23:45:27-04:00\",\n" +
                "        \"created_at\": \"2017-07-24T23:45:27-04:00\",\n" +
                "        \"rating\": 0,\n" +
                "        \"products_count\": 8,\n" +
                "        \"product_images\": [\n" +
                "            \"https://media.example/uploads/product/image/47124/Grown_Alchemist_age-repair_serum.png\",\n" +
                "            \"https://media.example/uploads/product/image/48358/COCONUT_Conditioner_Front.jpg\",\n" +
                "            \"https://media.example/uploads/product/image/47115/Grown_Alchemist_Cream_Cleanser.png\"\n" +
                "        ]\n" +
                "    }\n" +
                "]"

         /**
          * The anonymous TypeToken subclass keeps the full generic type List<Lists> at runtime.
          * With a raw List class, Gson would build map objects instead of Lists elements. If a
          * syntax error were introduced into the string, fromJson would throw here rather than
          * return an empty list.
          */
         fun getDefaultUserList(): List<Lists> {
            val gson: Gson = Gson()
            return  gson.fromJson(userListJson, object: TypeToken<List<Lists>>(){}.type)
        }
    }
}
