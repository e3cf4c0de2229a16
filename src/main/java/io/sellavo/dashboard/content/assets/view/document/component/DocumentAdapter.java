/*
 * Binds each DocumentEntity to a row showing its title, upper-cased MIME type, uploader and update
 * time, with empty text in place of any null field. The list is replaced through setItems and is
 * never null. A row tap passes the tapped view's context and the document to the presenter's
 * setSelectedDocument.
 */
package io.sellavo.dashboard.content.assets.view.document.component;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.dashboard.content.assets.view.document.ViewAllDocumentPresenter;
import io.sellavo.entity.DocumentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the account's documents. A tap hands the document to the presenter, which picks the action
 * from its type.
 */
public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    private final ViewAllDocumentPresenter mPresenter;

    /**
     * Held by reference; the list the caller passes in is not copied.
     */
    private List<DocumentEntity> mDocumentEntities;

    public DocumentAdapter(ViewAllDocumentPresenter presenter, List<DocumentEntity> documentEntities) {
        mPresenter = presenter;
        // Null becomes an empty list, so getItemCount and binding never see null.
        mDocumentEntities = documentEntities != null ? documentEntities : new ArrayList<>();
    }

    /**
     * Replaces the rows. Callers notify the adapter themselves.
     */
    public void setItems(List<DocumentEntity> documentEntities) {
        mDocumentEntities = documentEntities != null ? documentEntities : new ArrayList<>();
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_document, parent, false);
        return new DocumentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        final DocumentEntity document = mDocumentEntities.get(position);

        // The friendly name is shown when there is one, else the file name.
        String title = document.getFriendlyName() != null && !document.getFriendlyName().trim().isEmpty()
                ? document.getFriendlyName() : document.getName();
        holder.mTextViewName.setText(title);
        // Example: a MIME of "image/png" shows as "IMAGE/PNG", and a null MIME shows empty text.
        holder.mTextViewType.setText(document.getMime() != null ? document.getMime().toUpperCase() : "");
        holder.mTextViewUploadedBy.setText(document.getUploadedByName() != null ? document.getUploadedByName() : "");
        // The update time is shown exactly as stored, without any formatting.
        holder.mTextViewUpdatedAt.setText(document.getUpdateAt() != null ? document.getUpdateAt() : "");

        // The listener is reset on each bind, so a reused holder always sends the document now at
        // its position.
        holder.itemView.setOnClickListener(
                v -> mPresenter.setSelectedDocument(v.getContext(), document));
    }

    @Override
    public int getItemCount() {
        return mDocumentEntities.size();
    }

    static class DocumentViewHolder extends RecyclerView.ViewHolder {
        final TextView mTextViewName;
        final TextView mTextViewType;
        final TextView mTextViewUploadedBy;
        final TextView mTextViewUpdatedAt;

        /**
         * Views are looked up once per holder, not on each bind.
         */
        DocumentViewHolder(View itemView) {
            super(itemView);
            mTextViewName = (TextView) itemView.findViewById(R.id.text_view_document_name);
            mTextViewType = (TextView) itemView.findViewById(R.id.text_view_document_type);
            mTextViewUploadedBy = (TextView) itemView.findViewById(R.id.text_view_document_uploaded_by);
            mTextViewUpdatedAt = (TextView) itemView.findViewById(R.id.text_view_document_updated_at);
        }
    }
}
