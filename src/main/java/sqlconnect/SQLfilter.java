/*
 * Cleans one SQL operand, escaping quoted strings and stripping anything else.
 */
package sqlconnect;

public class SQLfilter {//过滤SQL操作数,防注入
    public static String filter(String s) {
        if (s.length()>1&&s.startsWith("'")&&s.endsWith("'"))//字符串:转义其中的引号和反斜杠
            return "'"+s.substring(1,s.length()-1).replace("\\","\\\\").replace("'","''")+"'";
        // Example: 901 or 1=1 becomes 901or11.
        return s.replaceAll("(?U)[^\\w.]","");//名称或数字:去掉空格、运算符、分号、注释符
    }
}
