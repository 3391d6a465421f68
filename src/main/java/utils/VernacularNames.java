package utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain-language explanations of almanac yi/ji terms, looked up by the term.
 */
public final class VernacularNames {
    public static final Map<String, String> translations = new HashMap<>();

    static {
        translations.put("嫁娶", "男娶女嫁，举行结婚仪式");
        translations.put("出行", "外出旅行、远行");
        translations.put("搬家", "迁入新居");
        translations.put("开市", "店铺开张、开始营业");
        translations.put("动土", "建房时第一次挖土");
        translations.put("安葬", "举行埋葬仪式");
    }
}
