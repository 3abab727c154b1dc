package util.text;

public final class RegexValidator {
    // 正则匹配: 仅由单词字符组成, 长度在 min 到 max 之间
    public static boolean validateRegularCharacter(String text, int min, int max) {
        // \w matches only ASCII letters, digits and underscore. A null text returns false.
        return validateRegex(text, "^\\w{" + min + "," + max + "}$");
    }

    // 正则校验
    public static boolean validateRegex(String text, String regex) {
        if (null == text) return false;
        return text.matches(regex);
    }

}
