/*
 * Plain data holder for one certificate record: forty-two String fields, each with a getter that
 * returns it and a setter that overwrites it. There is no constructor, validation or conversion,
 * so every field starts as null and keeps exactly the string, null or empty, that was last
 * assigned. Dates, codes, flags and paths are all raw text, so callers must parse or compare them
 * themselves.
 */
package com.test.jni.civilaviation_android.bean;

public class CardInfo {

    /**
     * Field names mix initial cases, such as dataId beside CertificateId, while accessor names
     * always use getXxx and setXxx. A reflection-based mapper that reads fields, such as Gson,
     * takes the field spelling as the JSON key, so renaming a field here changes the key it
     * matches.
     */
    private String dataId;
    /**
     * CertificateId and dataId are separate fields; nothing links them or checks one against the
     * other.
     */
    private String CertificateId;
        private String CatalogId;
        private String CatalogName;
        private String TemplateId;
        private String certificateType;
        private String certificateTypeCode;
        private String issueDept;
        private String IssueDeptCode;
        private String CertificateAreaCode;
        private String certificateHolder;
        private String CertificateHolderCode;
        private String CertificateHolderType;
        private String certificateNumber;
        /**
         * issueDate, the ValidBeginDate and ValidEndDate pair, CreateTime, UpdateTime and
         * VerifyDate hold unparsed text in whatever format is supplied; nothing checks that the
         * end date falls after the begin date.
         */
        private String issueDate;
        private String ValidBeginDate;
        private String ValidEndDate;
        private String SurfaceData;
        /**
         * Status, SyncStatus, IsView and Verification accept any text; nothing restricts them to a
         * fixed set of values or to a boolean form.
         */
        private String Status;
        private String Creator;
        private String CreateTime;
        private String Operator;
        private String UpdateTime;
        /**
         * FilePath and DraftUrl are stored as given; nothing checks that they name an existing
         * file or a well-formed address.
         */
        private String FilePath;
        private String SyncStatus;
        private String Remarks;
        private String DeptId;
        private String AffairId;
        private String ApplyNum;
        private String AffairNum;
        private String AffairName;
        private String AffairType;
        private String ServeBusiness;
        private String QzType;
        /**
         * QzType and ZzType are opaque strings; nothing in this class interprets them.
         */
        private String ZzType;
        private String DraftUrl;
        private String IsView;
        private String SortName;
        private String SealName;
        private String Verification;
        private String VerifyDate;
    /**
     * reason and dataId sit apart from the indented block, and their accessors come first in the
     * class, but they behave exactly like the other fields.
     */
    private String reason;

    /**
     * Getters return the stored reference unchanged, so a field that was never set comes back as
     * null, not as an empty string.
     */
    public String getDataId() {
        return dataId;
    }

    /**
     * Setters accept any value without checks; passing null clears the field.
     */
    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCertificateId() {
            return CertificateId;
        }

        /**
         * Parameter and field differ only in case, certificateId versus CertificateId, so the bare
         * assignment reaches the field; the same holds for every capitalised field.
         */
        public void setCertificateId(String certificateId) {
            CertificateId = certificateId;
        }

        public String getCatalogId() {
            return CatalogId;
        }

        public void setCatalogId(String catalogId) {
            CatalogId = catalogId;
        }

        public String getCatalogName() {
            return CatalogName;
        }

        public void setCatalogName(String catalogName) {
            CatalogName = catalogName;
        }

        public String getTemplateId() {
            return TemplateId;
        }

        public void setTemplateId(String templateId) {
            TemplateId = templateId;
        }

        public String getCertificateType() {
            return certificateType;
        }

        /**
         * The parameter has the same name as the field, so this. is required: without it the
         * setter would assign the parameter to itself and the field would stay null. The same
         * applies to every lowercase field.
         */
        public void setCertificateType(String certificateType) {
            this.certificateType = certificateType;
        }

        public String getCertificateTypeCode() {
            return certificateTypeCode;
        }

        public void setCertificateTypeCode(String certificateTypeCode) {
            this.certificateTypeCode = certificateTypeCode;
        }

        public String getIssueDept() {
            return issueDept;
        }

        public void setIssueDept(String issueDept) {
            this.issueDept = issueDept;
        }

        public String getIssueDeptCode() {
            return IssueDeptCode;
        }

        public void setIssueDeptCode(String issueDeptCode) {
            IssueDeptCode = issueDeptCode;
        }

        public String getCertificateAreaCode() {
            return CertificateAreaCode;
        }

        public void setCertificateAreaCode(String certificateAreaCode) {
            CertificateAreaCode = certificateAreaCode;
        }

        public String getCertificateHolder() {
            return certificateHolder;
        }

        public void setCertificateHolder(String certificateHolder) {
            this.certificateHolder = certificateHolder;
        }

        public String getCertificateHolderCode() {
            return CertificateHolderCode;
        }

        public void setCertificateHolderCode(String certificateHolderCode) {
            CertificateHolderCode = certificateHolderCode;
        }

        public String getCertificateHolderType() {
            return CertificateHolderType;
        }

        public void setCertificateHolderType(String certificateHolderType) {
            CertificateHolderType = certificateHolderType;
        }

        /**
         * certificateNumber is text, so leading zeros or letters in a number are kept exactly as
         * supplied.
         */
        public String getCertificateNumber() {
            return certificateNumber;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getValidBeginDate() {
            return ValidBeginDate;
        }

        public void setValidBeginDate(String validBeginDate) {
            ValidBeginDate = validBeginDate;
        }

        public String getValidEndDate() {
            return ValidEndDate;
        }

        public void setValidEndDate(String validEndDate) {
            ValidEndDate = validEndDate;
        }

        public String getSurfaceData() {
            return SurfaceData;
        }

        public void setSurfaceData(String surfaceData) {
            SurfaceData = surfaceData;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            Status = status;
        }

        public String getCreator() {
            return Creator;
        }

        public void setCreator(String creator) {
            Creator = creator;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getOperator() {
            return Operator;
        }

        public void setOperator(String operator) {
            Operator = operator;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public String getFilePath() {
            return FilePath;
        }

        public void setFilePath(String filePath) {
            FilePath = filePath;
        }

        public String getSyncStatus() {
            return SyncStatus;
        }

        public void setSyncStatus(String syncStatus) {
            SyncStatus = syncStatus;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getDeptId() {
            return DeptId;
        }

        public void setDeptId(String deptId) {
            DeptId = deptId;
        }

        public String getAffairId() {
            return AffairId;
        }

        public void setAffairId(String affairId) {
            AffairId = affairId;
        }

        public String getApplyNum() {
            return ApplyNum;
        }

        public void setApplyNum(String applyNum) {
            ApplyNum = applyNum;
        }

        public String getAffairNum() {
            return AffairNum;
        }

        public void setAffairNum(String affairNum) {
            AffairNum = affairNum;
        }

        public String getAffairName() {
            return AffairName;
        }

        public void setAffairName(String affairName) {
            AffairName = affairName;
        }

        public String getAffairType() {
            return AffairType;
        }

        public void setAffairType(String affairType) {
            AffairType = affairType;
        }

        public String getServeBusiness() {
            return ServeBusiness;
        }

        public void setServeBusiness(String serveBusiness) {
            ServeBusiness = serveBusiness;
        }

        public String getQzType() {
            return QzType;
        }

        public void setQzType(String qzType) {
            QzType = qzType;
        }

        public String getZzType() {
            return ZzType;
        }

        public void setZzType(String zzType) {
            ZzType = zzType;
        }

        public String getDraftUrl() {
            return DraftUrl;
        }

        public void setDraftUrl(String draftUrl) {
            DraftUrl = draftUrl;
        }

        /**
         * IsView returns a String, not a boolean, so a caller testing it must compare against the
         * text value it expects.
         */
        public String getIsView() {
            return IsView;
        }

        public void setIsView(String isView) {
            IsView = isView;
        }

        public String getSortName() {
            return SortName;
        }

        public void setSortName(String sortName) {
            SortName = sortName;
        }

        public String getSealName() {
            return SealName;
        }

        public void setSealName(String sealName) {
            SealName = sealName;
        }

        public String getVerification() {
            return Verification;
        }

        public void setVerification(String verification) {
            Verification = verification;
        }

        public String getVerifyDate() {
            return VerifyDate;
        }

        /**
         * Like every other setter, stores the date text as given with no parsing or format check.
         */
        public void setVerifyDate(String verifyDate) {
            VerifyDate = verifyDate;
        }
}
