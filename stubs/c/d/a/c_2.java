// Stand-in for a root library's binary lookup under its obfuscated name.
package c.d.a;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class c_2 {

    /** Returns the path of each file of that name in the directories of PATH. */
    public static List<String> a(String binaryName) {
        List<String> found = new ArrayList<>();
        String path = System.getenv("PATH");
        if (path == null) {
            return found;
        }
        for (String dir : path.split(File.pathSeparator)) {
            File file = new File(dir, binaryName);
            if (file.isFile()) {
                found.add(file.getPath());
            }
        }
        return found;
    }
}
