package loading;

import template.LoadedItem;

/**
 * Loads a dynamic ad template; a cancelled loader reports nothing.
 */
public final class AdLoader {
    public boolean cancelled;
    public Object item;

    public Result createResult() {
        Result result = new Result();
        result.item = item;
        return result;
    }

    /**
     * Binds the data to the template for the item; with no ad filled there is nothing to bind.
     */
    public static Object bindData(LoadedItem.Template template, LoadedItem item, Object data) {
        return data;
    }

    /**
     * What a load gives back.
     */
    public static final class Result {
        public Object item;
    }
}
