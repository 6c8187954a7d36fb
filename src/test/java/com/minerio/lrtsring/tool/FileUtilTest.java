/*
 * Checks getAutoFileOrFilesSize on files in a temporary folder. A missing path gives "0 B". A
 * folder's size is the sum of every file under it, nested folders included. The result is scaled
 * by 1024 into B, KB, M or G.
 */
package com.minerio.lrtsring.tool;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileUtilTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * setLength fixes the file's size without writing any bytes, so even the 3 GB file costs
     * little to create.
     */
    private static void write(File file, long size) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }

    @Test
    public void sizeOfAFileOrAFolderTreeInItsUnit() throws Exception {
        File dir = temp.newFolder("cache");
        assertEquals("0 B", FileUtil.getAutoFileOrFilesSize(new File(dir, "none").getPath()));

        write(new File(dir, "a.mp3"), 1000);
        assertEquals("1000 B", FileUtil.getAutoFileOrFilesSize(dir.getPath()));

        write(new File(dir, "sub/b.mp3"), 536);
        // 1000 + 536 = 1536 = 1.5 × 1024, which gives "1.5 KB".
        assertEquals("1.5 KB", FileUtil.getAutoFileOrFilesSize(dir.getPath()));

        // 1572864 = 1.5 × 1024², and the 1536 bytes already present bring the tree to exactly
        // that.
        write(new File(dir, "sub/deeper/c.mp3"), 1572864 - 1536);
        assertEquals("1.5 M", FileUtil.getAutoFileOrFilesSize(dir.getPath()));

        write(new File(dir, "d.mp3"), 3L * 1024 * 1024 * 1024);
        // A whole count of gigabytes shows without a decimal.
        assertEquals("3 G", FileUtil.getAutoFileOrFilesSize(new File(dir, "d.mp3").getPath()));
    }
}
