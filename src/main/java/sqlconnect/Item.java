/*
 * Describes a table's columns as parallel key and type lists and prints them as a header above
 * rows of string values, each cell left-aligned in a 20-character column.
 */
package sqlconnect;

import java.util.ArrayList;

public class Item {
	public ArrayList <String>key;
	public ArrayList <String>type;
	public int size;
	
	public Item() {
		key=new ArrayList<String>();
		type=new ArrayList<String>();
		size=0;
	}

	public void print(ArrayList<ArrayList<String>>arrayLists) {
		// size is never changed inside this class, so whoever fills key and type must set it; a
		// key id with type INT prints as id(INT).
		for (int i = 0; i < size; ++i) System.out.printf("%-20s ",key.get(i)+"("+type.get(i)+")");//设置输出格式
		System.out.println();
		for (int i = 0; i < arrayLists.size(); ++i) {
			ArrayList<String>tmp=arrayLists.get(i);
			for (int j = 0; j < tmp.size(); ++j) System.out.printf("%-20s ",tmp.get(j));
			System.out.println();
		}
		System.out.println();
	}
}
