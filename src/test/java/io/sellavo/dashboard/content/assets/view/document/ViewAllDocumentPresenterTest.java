/*
 * Exercises ViewAllDocumentPresenter through a screen proxy. The proxy records calls in shown and
 * answers isFileNameExist from alreadyDownloaded. It also accepts the redownload prompt at once by
 * calling update on the callback it receives. The first test shows how the mime type decides how a
 * selected document opens: images go to the browser, PDFs to the viewer, and other types are
 * downloaded. A file already on the device is first offered for redownload, then deleted and
 * downloaded again. The second test uses a repository proxy whose answer depends on the flag
 * passed to loadDocuments.
 */
package io.sellavo.dashboard.content.assets.view.document;

import io.sellavo.data.legacy.document.DocumentRepository;
import io.sellavo.entity.DocumentEntity;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ViewAllDocumentPresenterTest {

    /** What the presenter asked of the screen, as "method:arguments". */
    private final List<String> shown = new ArrayList<>();
    /**
     * Read on each isFileNameExist call. Turning it true before the last selection sends that
     * document through the update dialog.
     */
    private boolean alreadyDownloaded;

    private final ViewAllDocumentContract.View screen = (ViewAllDocumentContract.View) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{ViewAllDocumentContract.View.class}, (proxy, method, args) -> {
                switch (method.getName()) {
                    case "isFileNameExist":
                        return alreadyDownloaded;
                    case "showUpdateDialog":
                        shown.add("showUpdateDialog");
                        ((ViewAllDocumentContract.RedownloadDialogCallback) args[0]).update();
                        return null;
                    default:
                        // Arrays.toString gives the "[a, b]" form the expected strings use. A call
                        // without arguments is recorded with an empty suffix.
                        shown.add(method.getName() + ":" + (args == null ? "" : Arrays.toString(args)));
                        return null;
                }
            });

    private static DocumentEntity document(String name, String mime) {
        DocumentEntity d = new DocumentEntity();
        d.setName(name);
        d.setMime(mime);
        d.setUrlView("http://files/" + name);
        return d;
    }

    @Test
    public void theFileTypeChoosesHowADocumentOpens() {
        // The repository is null here because selecting a document is expected to touch only the
        // screen.
        ViewAllDocumentPresenter presenter = new ViewAllDocumentPresenter(screen, null);
        // The mime values "PNG", "jpeg" and "Pdf" differ in case. The expected routing shows the
        // presenter matches them without regard to case.
        presenter.setSelectedDocument(null, document("site.PNG", "PNG"));
        presenter.setSelectedDocument(null, document("map.jpeg", "jpeg"));
        presenter.setSelectedDocument(null, document("guide.pdf", "Pdf"));
        presenter.setSelectedDocument(null, document("manual.docx", "docx"));
        alreadyDownloaded = true;
        // The same docx, now reported as present, is expected to produce the prompt, the delete
        // and a fresh download.
        presenter.setSelectedDocument(null, document("manual.docx", "docx"));

        assertEquals(Arrays.asList(
                "launchBrowser:[http://files/site.PNG, false]",
                "launchBrowser:[http://files/map.jpeg, false]",
                "navigateToPdfViewer:[http://files/guide.pdf, guide.pdf]",
                "downloadFile:[null, http://files/manual.docx, manual.docx]",
                "showUpdateDialog",
                "deleteDownloadedFile:[manual.docx]",
                "downloadFile:[null, http://files/manual.docx, manual.docx]"), shown);
    }

    @Test
    public void anEmptyAccountHidesTheList() {
        DocumentRepository none = (DocumentRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{DocumentRepository.class}, (proxy, method, args) -> {
                    DocumentRepository.DocumentsCallback callback = (DocumentRepository.DocumentsCallback) args[1];
                    // args[0] is the flag given to loadDocuments: true answers onEmpty, and false
                    // answers a list holding one PDF.
                    if ((Boolean) args[0]) {
                        callback.onEmpty();
                    } else {
                        callback.onSuccess(Collections.singletonList(document("guide.pdf", "pdf")));
                    }
                    return null;
                });
        ViewAllDocumentPresenter presenter = new ViewAllDocumentPresenter(screen, none);
        presenter.loadDocuments(true);
        presenter.loadDocuments(false);
        assertEquals("showList:[false]", shown.get(0));
        assertEquals("showList:[true]", shown.get(1));
        // The two showList calls are followed by exactly one more screen call after the successful
        // load; its content is not asserted here.
        assertEquals(3, shown.size());
    }
}
