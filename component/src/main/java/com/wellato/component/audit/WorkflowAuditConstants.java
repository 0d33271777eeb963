/*
 * Holds the key names, table and column names and prepared-statement SQL used to record workflow
 * task audit history. Several request/response keys also serve as column names in the SQL, so
 * renaming one changes both. The four query strings are built once at class initialization and use
 * positional ? placeholders that callers bind in the order given below. The class cannot be
 * instantiated.
 */
package com.wellato.component.audit;

public final class WorkflowAuditConstants {

	// Workflow CJ Request/Response parameters
	public static final String WORKFLOW_ID = "workflowId";
	public static final String INSTANCE_ID_PK = "INSTANCE_ID_PK";
	/**
	 * TASK_ID and TASK_STATUS are also used as column names by the query builders, so their values
	 * must match the workflow_task_info columns.
	 */
	public static final String TASK_ID = "task_id";
	public static final String TASK_DESCRIPTION = "task_description";
	public static final String TASK_TYPE = "task_type";
	public static final String TASK_STATUS = "current_status";
	public static final String TASK_ADDITIONAL_INFO = "additional_info";
	public static final String INITIATED_DATE = "initiated_date";
	public static final String COMPLETED_DATE = "completed_date";

	public static final String CREATED_DATE = "created_date";
	public static final String CREATED_BY = "created_by";
	public static final String UPDATED_DATE = "updated_date";
	public static final String UPDATED_BY = "updated_by";

	public static final String WF_AUDIT_DATA = "auditData";

	// *** Fabric DB SQL Constants ***//

	// workflow task info table columns
	public static final String WORKFLOW_TASK_INFO = "workflow_task_info";
	/**
	 * Both tables key their rows by a column named id, which is why the two ID constants share the
	 * same value.
	 */
	public static final String WORKFLOW_TASK_INFO_ID = "id";
	public static final String WORKFLOW_ADDITIONAL_INFO = "additional_info";
	public static final String INSTANCE_ID_FIELD = "instance_id";

	// workflow instance info table columns
	public static final String WORKFLOW_INSTANCE_INFO = "workflow_instance_info";
	public static final String WORKFLOW_INSTANCE_INFO_ID = "id";
	public static final String WORKFLOW_INSTANCE_GUID = "instance_guid";
	public static final String WORKFLOW_ID_FIELD = "workflow_id";

	/**
	 * The column constants are compile-time constants, so these builders see their values even
	 * though the builders run during static initialization.
	 */
	public static final String GET_TASK_INFO_ID_QUERY = getTaskInfoIdQuery();
	public static final String UPDATE_TASK_INFO_QUERY = updateTaskInfoQuery();
	public static final String GET_INSTANCE_INFO_ID_QUERY = getWorkflowInstanceInfoIdQuery();
	public static final String INSERT_TASK_INFO_QUERY = insertTaskInfoQuery();

	public static final String WF_AUDIT_SUBSCRIBER_TOPIC = "system/internal/workflow/auditHistory";

	private WorkflowAuditConstants() {
		// Suppress default constructor
	}

	/**
	 * Produces "SELECT id FROM workflow_task_info WHERE instance_id = ? AND task_id = ?"; bind the
	 * instance id first, then the task id.
	 */
	private static String getTaskInfoIdQuery() {
		StringBuilder query = new StringBuilder("SELECT ");
		query.append(WORKFLOW_TASK_INFO_ID).append(" FROM ").append(WORKFLOW_TASK_INFO).append(" WHERE ")
				.append(INSTANCE_ID_FIELD).append(" = ? AND ").append(TASK_ID).append(" = ?");
		return query.toString();
	}

	/**
	 * Binds positionally as current_status, then completed_date, then the task info row id.
	 */
	private static String updateTaskInfoQuery() {
		StringBuilder query = new StringBuilder("update ");
		query.append(WORKFLOW_TASK_INFO).append(" set ").append(TASK_STATUS).append(" = ?,").append(COMPLETED_DATE)
				.append(" = ?").append(" where ").append(WORKFLOW_TASK_INFO_ID).append(" = ?");
		return query.toString();
	}

	/**
	 * Produces a lookup of the instance row id; bind workflow_id first, then instance_guid.
	 */
	private static String getWorkflowInstanceInfoIdQuery() {
		StringBuilder query = new StringBuilder("SELECT ");
		query.append(WORKFLOW_INSTANCE_INFO_ID).append(" FROM ").append(WORKFLOW_INSTANCE_INFO).append(" WHERE ")
				.append(WORKFLOW_ID_FIELD).append(" = ? AND ").append(WORKFLOW_INSTANCE_GUID).append(" = ?");
		return query.toString();
	}

	/**
	 * Lists twelve columns against twelve placeholders; created_by and updated_by precede
	 * created_date and updated_date, so bind values in this column order, not in declaration
	 * order.
	 */
	private static String insertTaskInfoQuery() {
		StringBuilder query = new StringBuilder("insert into ");
		query.append(WORKFLOW_TASK_INFO).append(" (").append(INSTANCE_ID_FIELD).append(", ").append(TASK_ID)
				.append(", ").append(TASK_DESCRIPTION).append(", ").append(TASK_TYPE).append(", ").append(TASK_STATUS)
				.append(", ").append(WORKFLOW_ADDITIONAL_INFO).append(", ").append(INITIATED_DATE).append(", ")
				.append(COMPLETED_DATE).append(", ").append(CREATED_BY).append(", ").append(UPDATED_BY).append(", ")
				.append(CREATED_DATE).append(", ").append(UPDATED_DATE).append(" )").append(" values (?,?,?,?,?,?,?,?,?,?,?,?)");
		return query.toString();
	}
}
