package io.sellavo.entity.mapper;

import io.sellavo.api.legacy.response.model.document.Document;
import io.sellavo.commons.util.DateAndTimeUtil;
import io.sellavo.entity.DocumentEntity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Perform entity mapping
 */
public class DocumentEntityMapper {

    /**
     * Maps {@link Document } obtained from Server response to {@link DocumentEntity} DTO.
     * @param documents request data
     * @return list of {@link DocumentEntity} DTO model
     */
    public static List<DocumentEntity> transform(List<Document> documents) {
        // No sync type is assigned by this mapper.
        List<DocumentEntity> documentEntityList = new ArrayList<>();
        for (Document document : documents) {
            DocumentEntity documentEntity = new DocumentEntity();
            documentEntity.setId(document.getId());
            documentEntity.setFriendlyName(document.getFriendlyName());
            documentEntity.setName(document.getName());
            // The update time is shifted to the device's default time zone. On a parse failure it
            // is logged and updateAt stays unset, while the rest of the document is still mapped.
            if(document.getUpdatedAt() != null) {
                try {
                    documentEntity.setUpdateAt(DateAndTimeUtil.adjustToTimezone(TimeZone.getDefault(), document.getUpdatedAt()));
                } catch (ParseException e) {
                    Timber.e(e);
                }
            }
            // The name is set only when both parts exist. For example, first name "A" and last
            // name "B" give "A B"; otherwise the uploader name stays unset.
            if (document.getUploadedBy() != null && document.getUploadedBy().getFirstname() != null && document.getUploadedBy().getLastname() != null) {
                documentEntity.setUploadedByName(document.getUploadedBy().getFirstname() + " " + document.getUploadedBy().getLastname());
            }

            documentEntity.setMime(document.getMime());
            documentEntity.setUrlView(document.getUrlView());
            documentEntityList.add(documentEntity);
        }

        return documentEntityList;
    }

    /**
     * Transforms the list of {@link DocumentEntity} list to map
     * @param documentEntities to transform
     * @return key = document entity id, value = document entity
     */
    public static Map<Integer, DocumentEntity> transformToMap(List<DocumentEntity> documentEntities) {
        Map<Integer, DocumentEntity> documentEntityMap = new HashMap<>();

        for (DocumentEntity documentEntity : documentEntities) {
            // Keys are the int value of the id, so a null id throws NullPointerException. When ids
            // repeat, the later document replaces the earlier one.
            documentEntityMap.put(documentEntity.getId().intValue(), documentEntity);
        }

        return documentEntityMap;
    }
}
