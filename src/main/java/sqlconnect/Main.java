/*
 * Loads book records into the Book table from a directory tree in which each subdirectory of path
 * is a category. Each file without an extension holds whitespace-separated ID, name, price and
 * author, and a sibling file of the same name plus ".txt" supplies the introduction. Database.init
 * must run before the first Add.insert, and the finally block closes the connection whether or not
 * loading succeeds.
 */
package sqlconnect;

import java.io.File;
import java.util.ArrayList;
import java.util.Scanner;

public class Main {
    public static String path="/Users/example/PycharmProjects/untitled2/Books/";
    /**
     * Returns the text after the last dot, or null when there is none; "a.b.txt" gives "txt", and
     * main treats null as a record file.
     */
    public static String suffixname(String name){
        if (name.indexOf('.')==-1) return null;
        return name.substring(name.lastIndexOf(".") + 1);
    }
    /**
     * A missing or unreadable file prints the stack trace and yields an empty string, or whatever
     * lines were read before the error.
     */
    public static String getIntroduce(String path) {
        path+=".txt";
        StringBuffer ret=new StringBuffer();
        try{
            File file=new File(path);
            Scanner fin=new Scanner(file);
            while (fin.hasNextLine()){
                ret.append(fin.nextLine()+'\n');
            }
            fin.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return ret.toString();
    }
    public static void main(String[] args) {
        if (args.length>0) path=args[0];
        try {
            Database.init();
            File file=new File(path);
            File []files=file.listFiles();
            // listFiles returns null when path is not a readable directory, in which case nothing
            // is loaded.
            if (files==null) return;
            ArrayList<File>Type=new ArrayList<>();
            for (int i=0;i<files.length;++i){
                if (files[i].isDirectory()) Type.add(files[i]);
            }
            for (int i=0;i<Type.size();++i){
                File []tp=Type.get(i).listFiles();
                for (File f:tp){
                    String name=f.getName();
                    if (suffixname(name)==null){
                        Scanner fin=new Scanner(f);
                        String BookID=fin.next();
                        String BookName=fin.next();
                        String Price=fin.next();
                        String Author=fin.next();
                        fin.close();
                        String Introduce=getIntroduce(f.getAbsolutePath());
                        // The category number is the subdirectory's index in Type, which follows
                        // listFiles order, and listFiles does not promise any particular order.
                        String typed=String.valueOf(i);
                        // Add.insert binds values by position, so this order (ID, name, author,
                        // price, introduction, category) must match the table's columns; it
                        // differs from the file, where price comes before author.
                        ArrayList<String > data=new ArrayList<>();
                        data.add(BookID);
                        data.add(BookName);
                        data.add(Author);
                        data.add(Price);
                        data.add(Introduce);
                        data.add(typed);
                        Add.insert("Book",data);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try { if (Database.state!=null) Database.close(); } catch (Exception e) { e.printStackTrace(); }
        }
    }
}
