package com.evderia.thinkdirtyapp.util.list;

import com.evderia.thinkdirtyapp.model.ListUpdate;
import com.evderia.thinkdirtyapp.model.rest.lists.Lists;
import com.evderia.thinkdirtyapp.model.rest.products.V4_Product;

import java.util.Iterator;
import java.util.List;

public class ListUtil {

    /**
     * Represents the lists to be added or removed from a
     * specific product. Let's assume we have the following example:
     * listsIDsOfProduct = [1,2,3]
     * listIDsMarkedForUpdate = [2,3,4]
     * This means we need to remove listID:1 and add listID:4
     *
     * @param listsIDsOfProduct      listIDs that the product exists in
     * @param listIDsMarkedForUpdate listIDs marked for updating
     * @return A model the includes the list IDs that need to be added or removed
     */
    public static ListUpdate getListDifference(List<Long> listsIDsOfProduct, List<Long> listIDsMarkedForUpdate) {
        // Each input is scanned once per element of the other, so cost grows as size times size.
        // Duplicate IDs in an input are reported once per occurrence.
        ListUpdate listUpdate = new ListUpdate();
        //Find ListIDs to be removed
        for (Long listID : listsIDsOfProduct) {
            // IDs present on the product but not marked are removed, e.g. [1,2,3] vs [2,3,4] gives
            // removed [1].
            if (!listIDsMarkedForUpdate.contains(listID)) {
                listUpdate.getRemovedList().add(listID);
            }
        }
        //Find ListIDs to be added
        for (Long listID : listIDsMarkedForUpdate) {
            // IDs marked but not yet on the product are added, e.g. [1,2,3] vs [2,3,4] gives added
            // [4].
            if (!listsIDsOfProduct.contains(listID)) {
                listUpdate.getAddedList().add(listID);
            }
        }
        return listUpdate;
    }

    /**
     * Returns an empty string when nothing changed, or when the single changed ID matches no list
     * in allLists. Also adjusts the product's lists count as a side effect.
     */
    public static String getStringToast(V4_Product product, List<Lists> allLists, ListUpdate listUpdate) {
        final int totalTransaction = listUpdate.getRemovedList().size() + listUpdate.getAddedList().size();
        String toastString = "";
        // With more than one change, only a count is shown, e.g. one add and one remove gives
        // "Updated 2 lists".
        if (totalTransaction > 1) {
            if (listUpdate.getAddedList().size() == 0) {
                toastString = "Removed from " + totalTransaction + " lists";
            } else if (listUpdate.getRemovedList().size() == 0) {
                toastString = "Saved to " + totalTransaction + " lists";
            } else {
                toastString = "Updated " + totalTransaction + " lists";
            }
        } else {
            //Find whether the user clicked a check or uncheck to display a suitable message
            if (listUpdate.getRemovedList().size() > 0) {
                for (Lists list : allLists) {
                    if (list.getId().equals(listUpdate.getRemovedList().get(0))) {
                        toastString = "Removed from " + list.getName();
                        break;
                    }
                }
            } else if (listUpdate.getAddedList().size() > 0) {
                for (Lists list : allLists) {
                    if (list.getId().equals(listUpdate.getAddedList().get(0))) {
                        toastString = "Saved to " + list.getName();
                        break;
                    }
                }
            }
        }
        //Update the product's lists count by the net change
        product.setListsCount(product.getListsCount() + listUpdate.getAddedList().size() - listUpdate.getRemovedList().size());


        return toastString;
    }


}
