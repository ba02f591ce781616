/*
 * Deletes rows of a table registered in Database.Maps where one attribute equals a value; both
 * strings pass through SQLfilter.filter before being joined into the statement, which runs on the
 * shared Database.state.
 */
package sqlconnect;

public class Del {//删除表值
    public static void delete(String table,String attribute,String value) {
        if (!Database.Maps.containsKey(table)) {
            System.err.println("没有找到该表");
            return;
        }

        attribute=SQLfilter.filter(attribute);
        value=SQLfilter.filter(value);//防注入

        String sqlQue = "delete from "+table+" where " +attribute+"="+value;//设置SQL语句
        try{
            Database.state.execute(sqlQue);
        } catch (Exception e) {
            System.err.println("删除失败");
            e.printStackTrace();
        }
    }
}
