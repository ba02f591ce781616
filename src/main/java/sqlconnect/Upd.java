/*
 * Updates a table registered in Database.Maps, setting one attribute on the rows where another
 * attribute matches; all four strings pass through SQLfilter.filter and are joined into one
 * statement run on the shared Database.state.
 */
package sqlconnect;

public class Upd {//更新数据
    public static void update(String table,String attribute1,String value1,String attribute2,String value2) {
        if (!Database.Maps.containsKey(table)) {
            System.err.println("没有找到该表");
            return;
        }
        attribute1=SQLfilter.filter(attribute1);
        value1=SQLfilter.filter(value1);//防注入
        attribute2=SQLfilter.filter(attribute2);
        value2=SQLfilter.filter(value2);//防注入

        // The set clause uses the second pair and the where clause the first, so update(t, "id",
        // "3", "price", "9") sets price=9 where id=3.
        String sqlQue = "update "+table+" set " +attribute2+"="+value2+" where "+attribute1+"="+value1;//设置SQL语句
        try{
            Database.state.execute(sqlQue);
        } catch (Exception e) {
            System.err.println("更新失败");
            e.printStackTrace();
        }
    }
}
