/*
 * Inserts one row into a table registered in Database.Maps by building an insert with one
 * placeholder per value and binding each value as a string in list order, on the connection behind
 * the shared Database.state.
 */
package sqlconnect;

import java.sql.PreparedStatement;
import java.util.ArrayList;

public class Add {
    public static void insert(String table,ArrayList<String>value) {
        if (!Database.Maps.containsKey(table)) {
            System.err.println("没有找到该表");
            return;
        }
        int sz=value.size();
        StringBuffer sqlQue = new StringBuffer();
        sqlQue.append("insert into "+table+" values (");
        // For three values this builds "values (?,?,?)"; an empty list leaves the parenthesis
        // unclosed, so preparing the statement fails and the catch reports it.
        for(int i=0;i<sz;++i) sqlQue.append("?"+(i==sz-1?")":","));
        try (PreparedStatement ps = Database.state.getConnection().prepareStatement(sqlQue.toString())) {
            System.err.println(sqlQue.toString());
            for(int i=0;i<sz;++i) ps.setString(i+1, value.get(i));
            ps.executeUpdate();
            System.out.println("插入成功");
        } catch (Exception e) {
            System.err.println("插入失败");
            e.printStackTrace();
        }
    }
}
