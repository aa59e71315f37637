package com.welvaren.extension.model.muraai.ap;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An invoice or PO line as the exception rules report it. Equal when all four values are equal.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Line {
	private Integer lineNo;
	private String materialCode;
	private BigDecimal price;
	private String materialDesc;
}
