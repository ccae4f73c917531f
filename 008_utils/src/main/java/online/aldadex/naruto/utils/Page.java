/*
 * Holds one page of query results with its paging arithmetic. The constructors fall back to page 1
 * and, for a non-positive row count, to 30 rows. setRecords then derives the total page count and
 * the next/previous flags, so the row count must be set before it is called. getEsPage and
 * getStart, both left out of JSON output, turn the 1-based page into a 0-based index and a row
 * offset.
 */
package online.aldadex.naruto.utils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.Data;

/**
 * 分页查询结果
 * 
 */
@Data
public class Page<T extends Serializable> implements Serializable {

	private static final long serialVersionUID = 11751272397820538L;     //序列化编号

	private int page = 1;            //当前页

	private int rows = 10;            //每页显示条目数

	private long totalPage;         //总页数

	private long records;            //总条目数

	private boolean hasNext;         //是否有下一页

	private boolean hasPrevious;     //是否有上一页

	private List<T> dataList;   //本页数据列表

	private T searchParams;

	private Map<String, Object> searchParamsMap;



	public Page() {
		
	}
	
	public Page(Integer page, Integer rows) {
		if(Objects.nonNull(page)) {
			this.page = page > 0 ? page : 1;
		}
		if(Objects.nonNull(rows)) {
			this.rows = rows > 0 ? rows : 30;
		}
	}
	
	public Page(Integer page, Integer rows, Long records) {
		this(page, rows);
		setRecords(records);
	}
	

	
	public void setRecords(Long records) {
		if(Objects.nonNull(records)) {
			this.records = records;
			// For example, 25 records at 10 rows gives ceil(2.5) = 3 pages.
			this.totalPage = (long) Math.ceil((double)records / rows);

			this.hasNext = this.totalPage > this.page;
			this.hasPrevious = this.page > 1;
		}
	}

	/**
	 * 获取es用的当前页码
	 * @return  下标从0开始
     */
	@JSONField(serialize = false)
	public int getEsPage(){
		return page > 0 ?page - 1 : 0;
	}

	/**
	 * 获取当前分页起始位置
	 * @return	起始位置
     */
	@JSONField(serialize = false)
	public int getStart(){
		return (page - 1) * rows;
	}	
}
