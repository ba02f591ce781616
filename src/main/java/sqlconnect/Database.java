/*
 * Opens the database connection, keeps one shared Statement and maps each table name to its
 * columns' names and types; call init before using state, Maps or close.
 */
package sqlconnect;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;

public class Database {//数据库连接与各表结构
    public static HashMap<String,Item> Maps=new HashMap<>();//表名 -> 列名、类型
    public static Statement state;

    public static void init() throws Exception {
        Class.forName(Constant.mysql);
        Connection conn=DriverManager.getConnection(System.getProperty("db.url",Constant.url),Constant.user,Constant.passwd);
        state=conn.createStatement();
        // Rebuilt on each call, so a repeated init does not append columns twice.
        Maps=new HashMap<>();
        ResultSet rs=conn.getMetaData().getColumns(conn.getCatalog(),null,"%","%");
        while (rs.next()){
            // Columns arrive ordered by table and position, so key and type stay parallel lists.
            Item item=Maps.computeIfAbsent(rs.getString("TABLE_NAME"),k->new Item());
            item.key.add(rs.getString("COLUMN_NAME"));
            item.type.add(rs.getString("TYPE_NAME"));
            item.size++;
        }
    }
    public static void close() throws Exception {
        state.getConnection().close();
    }
}
