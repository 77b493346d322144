/*
 * Plain JUnit tests that pin the URLs NetConfiguration builds from its app.mall.example resource
 * base, and the empty string it gives for inputs it cannot turn into a path.
 */
package org.selrivo.net;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;

public class NetConfigurationTest {
    private static final String RES = "http://app.mall.example:80/YAChatManage/resources/";

    @Test
    public void portraitAndResourceUrls() {
        // Local midnight matches the ts appended when the third argument is true, and false leaves
        // an empty ts=.
        long ts = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertEquals(RES + "uploads/user/7/photo.png?ts=" + ts, NetConfiguration.getPortraitURL(7, 0, true, 80, 80));
        assertEquals(RES + "uploads/user/7/photo.png?ts=", NetConfiguration.getPortraitURL(7, 0, false, 80, 80));
        // Kind 1 marks a group: id 1007 maps to folder group7 and file group1007.png.
        assertEquals(RES + "uploads/group7/group1007.png?ts=" + ts, NetConfiguration.getPortraitURL(1007, 1, true, 80, 80));
        assertEquals(RES + "uploads/user/7/photo_raw.png?ts=" + ts, NetConfiguration.getLargePortraitURL(7, 0, true, 0, 0));
        assertEquals(RES + "uploads/group7/group1007.png?ts=", NetConfiguration.getLargePortraitURL(1007, 1, false, 0, 0));
        assertEquals(RES + "a/b.png", NetConfiguration.getImageURL("a/b.png"));
        assertEquals(RES + "a/b.mp4", NetConfiguration.getMediaURL("a/b.mp4"));
        // Width 0 selects the raw file by inserting _raw before the extension, and width 100 keeps
        // the plain path.
        assertEquals(RES + "a/b_raw.png", NetConfiguration.getPhotoURL("a/b.png", 0, 0));
        assertEquals(RES + "a/b.png", NetConfiguration.getPhotoURL("a/b.png", 100, 0));
        // Video thumbnails swap the extension for .jpg, both for server paths and for local files.
        assertEquals(RES + "a/b.jpg", NetConfiguration.getVideoThumbnailURL("a/b.mp4", 100, 100));
        assertEquals("/sd/v.jpg", NetConfiguration.getLocalVideoThumbnail("/sd/v.mp4"));
        // Kind 1 joins the clientAPI base with the method name, while kind 0 gives "" in the next
        // test.
        assertEquals("http://app.mall.example:80/YAChatManage/clientAPI/getAboutUs", NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
    }

    @Test
    public void pathsWithoutExtensionGiveEmptyUrls() {
        // Null, blank, an extension with no name and no extension at all each give "" rather than
        // throwing.
        assertEquals("", NetConfiguration.getRawImagePath(null));
        assertEquals("", NetConfiguration.getRawImagePath(" "));
        assertEquals("", NetConfiguration.getRawImagePath(".png"));
        assertEquals("", NetConfiguration.getRawImagePath("noext"));
        assertEquals("", NetConfiguration.getVideoThumbnailURL("noext", 0, 0));
        assertEquals("", NetConfiguration.getVideoThumbnailURL(null, 0, 0));
        assertEquals("", NetConfiguration.getLocalVideoThumbnail(".mp4"));
        assertEquals("", NetConfiguration.getAbsoluteUrl(0, "getAboutUs"));
    }
}
