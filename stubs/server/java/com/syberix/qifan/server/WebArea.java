// Part of the replacement of the app's own server (stubs/server), which can't be had:
// The web pages the app opens and pictures.
package com.syberix.qifan.server;

import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The web pages the app opens (FanerConstant's URLs on LucasUtil.getBaseUrlWeb: app/…, share/…,
 * Pc_one/…), each a plain HTML page with its title from the table "web_pages" (seed web.json: the
 * longest "path" the request path starts with), and the pictures the seed data names (media/…),
 * each one solid colour chosen by its name.
 */
final class WebArea implements Area {
    @Override
    public String name() {
        return "web";
    }

    @Override
    public void routes(Routes routes) {
        for (String prefix : new String[]{"app", "share", "Pc_one"}) routes.get(prefix + "/**", this::page);
        routes.get("media/**", WebArea::picture);
    }

    private Reply page(Call c) {
        String title = c.path;
        int matched = -1;
        for (JsonObject page : c.store.table("web_pages")) {
            String path = Call.normalise(Store.text(page, "path"));
            if ((c.path.equals(path) || c.path.startsWith(path + "/")) && path.length() > matched) {
                title = Store.text(page, "title");
                matched = path.length();
            }
        }
        return Reply.html(title, c.path);
    }

    private static Reply picture(Call c) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color colour = Color.getHSBColor((c.path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Reply.bytes("image/png", png.toByteArray());
    }
}
