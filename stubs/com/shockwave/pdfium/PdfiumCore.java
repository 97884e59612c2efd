// Stand-in for pdfium-android (com.shockwave.pdfium; its native library is built for Android only): opens,
// measures and renders PDF pages with PDFBox, for the app and for the served PDF viewer (android-pdf-viewer).
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {
    /** PDFBox documents are not thread-safe; the viewer renders on its own thread. */
    private static final Object lock = new Object();
    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        return newDocument(fd, null);
    }

    /** Reads the whole file behind fd; closeDocument closes fd. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // The whole file is read into memory and parsed by PDFBox, unlike pdfium-android, which
        // passes the file descriptor to its native code.
        FileChannel channel = new FileInputStream(fd.getFileDescriptor()).getChannel();
        ByteBuffer data = ByteBuffer.allocate((int) channel.size());
        while (data.hasRemaining()) {
            if (channel.read(data, data.position()) < 0) break;
        }
        return new PdfDocument(load(data.array(), password), fd);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(load(data, password), null);
    }

    private static PDDocument load(byte[] data, String password) throws IOException {
        synchronized (lock) {
            try {
                return PDDocument.load(data, password == null ? "" : password);
            } catch (InvalidPasswordException e) {
                throw new PdfPasswordException(e.getMessage());
            }
        }
    }

    public int getPageCount(PdfDocument doc) {
        synchronized (lock) {
            return doc.document.getNumberOfPages();
        }
    }

    /** Pages are read on demand; returns the page's index as its handle. */
    public long openPage(PdfDocument doc, int pageIndex) {
        // Nothing is loaded, unlike pdfium-android, whose openPage loads the page natively and
        // returns that handle; there the point sizes and rendering need the page opened first,
        // while here any page can be measured or drawn at any time.
        return pageIndex;
    }

    /** The page's displayed size in points (1/72 inch), after its own rotation. */
    private static float[] pointSize(PdfDocument doc, int index) {
        synchronized (lock) {
            PDPage page = doc.document.getPage(index);
            PDRectangle box = page.getCropBox();
            boolean turned = page.getRotation() % 180 != 0;
            return new float[]{turned ? box.getHeight() : box.getWidth(), turned ? box.getWidth() : box.getHeight()};
        }
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return (int) pointSize(doc, index)[0];
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) pointSize(doc, index)[1];
    }

    /** The page's size in pixels at the screen's density. */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] pt = pointSize(doc, index);
        return new Size((int) (pt[0] * dpi / 72), (int) (pt[1] * dpi / 72));
    }

    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY) {
        renderPageBitmap(doc, bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    /** Draws the page, scaled to drawSizeX x drawSizeY and placed at (startX, startY), on white into bitmap. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] pt = pointSize(doc, pageIndex);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setBackground(Color.WHITE); // PDFBox clears the page area with the background colour
        g.clearRect(0, 0, w, h);
        g.translate(startX, startY);
        synchronized (lock) {
            PDFRenderer renderer = new PDFRenderer(doc.document);
            renderer.setAnnotationsFilter(annotation -> renderAnnot);
            try {
                renderer.renderPageToGraphics(pageIndex, g, drawSizeX / pt[0], drawSizeY / pt[1]);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        g.dispose();
        bitmap.setPixels(image.getRGB(0, 0, w, h, null, 0, w), 0, w, 0, 0, w, h);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        synchronized (lock) {
            PDDocumentInformation info = doc.document.getDocumentInformation();
            PdfDocument.Meta meta = new PdfDocument.Meta();
            meta.title = info.getTitle();
            meta.author = info.getAuthor();
            meta.subject = info.getSubject();
            meta.keywords = info.getKeywords();
            meta.creator = info.getCreator();
            meta.producer = info.getProducer();
            return meta;
        }
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        synchronized (lock) {
            return bookmarks(doc.document, doc.document.getDocumentCatalog().getDocumentOutline());
        }
    }

    private static List<PdfDocument.Bookmark> bookmarks(PDDocument document, PDOutlineNode node) {
        List<PdfDocument.Bookmark> list = new ArrayList<>();
        if (node != null) {
            for (PDOutlineItem item : node.children()) {
                int page = -1;
                try {
                    PDPage target = item.findDestinationPage(document);
                    if (target != null) page = document.getPages().indexOf(target);
                } catch (IOException ignored) {
                }
                list.add(new PdfDocument.Bookmark(item.getTitle(), page, bookmarks(document, item)));
            }
        }
        return list;
    }

    /** The page's links; bounds in page coordinates (origin bottom left), as mapRectToDevice takes them. */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        List<PdfDocument.Link> links = new ArrayList<>();
        synchronized (lock) {
            try {
                for (PDAnnotation annotation : doc.document.getPage(pageIndex).getAnnotations()) {
                    if (!(annotation instanceof PDAnnotationLink)) continue;
                    PDAnnotationLink link = (PDAnnotationLink) annotation;
                    PDAction action = link.getAction();
                    PDDestination dest = link.getDestination();
                    if (dest == null && action instanceof PDActionGoTo) dest = ((PDActionGoTo) action).getDestination();
                    Integer page = dest instanceof PDPageDestination ? ((PDPageDestination) dest).retrievePageNumber() : null;
                    String uri = action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
                    PDRectangle r = link.getRectangle();
                    links.add(new PdfDocument.Link(new RectF(r.getLowerLeftX(), r.getUpperRightY(),
                            r.getUpperRightX(), r.getLowerLeftY()), page == null || page < 0 ? null : page, uri));
                }
            } catch (IOException ignored) {
            }
        }
        return links;
    }

    /** Maps a rectangle in page coordinates to the pixels of a page drawn at (startX, startY), sizeX x sizeY. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        // The rotate argument is ignored, so the rectangle is mapped as for an upright page;
        // pdfium-android passes rotate to pdfium's page-to-device mapping.
        float[] pt = pointSize(doc, pageIndex);
        float sx = sizeX / pt[0], sy = sizeY / pt[1];
        RectF mapped = new RectF(startX + coords.left * sx, startY + (pt[1] - coords.top) * sy,
                startX + coords.right * sx, startY + (pt[1] - coords.bottom) * sy);
        mapped.sort();
        return mapped;
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (lock) {
            try {
                doc.document.close();
                if (doc.fd != null) doc.fd.close();
            } catch (IOException ignored) {
            }
        }
    }
}
